package claim.mapping

import realtimechannel.RealTimeChannelKeysDataModel as ClaimOutput
import mapper.DomainMapper
import realtime.RealTimeChannelKeysDomainModel

/**
 * Builds the channel keys model positionally from first and second, so swapping the constructor
 * parameter order would silently swap the keys.
 */
class ClaimResultMapper : DomainMapper<ClaimOutput, RealTimeChannelKeysDomainModel>() {
    override fun map(input: ClaimOutput) = RealTimeChannelKeysDomainModel(
        input.authenticationKey,
        input.subscribeKey
    )
}
