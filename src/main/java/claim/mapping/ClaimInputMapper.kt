package claim.mapping

import realtimechannel.RealTimeChannelKeysApiModel as ClaimInput
import realtimechannel.RealTimeChannelKeysDataModel as ClaimOutput
import mapper.DomainMapper as DependencyProvider
/**
 * Copies both fields of a ClaimInput into a ClaimOutput unchanged, keeping first and second in the
 * same positions.
 */
class ClaimInputMapper : DependencyProvider<ClaimInput, ClaimOutput>() {

    override fun map(input: ClaimInput): ClaimOutput {
        return ClaimOutput(
            authenticationKey = input.authenticationKey,
            subscribeKey = input.subscribeKey
        )
    }
}
