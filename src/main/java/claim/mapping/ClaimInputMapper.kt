package claim.mapping

import realtimechannel.RealTimeChannelKeysApiModel
import realtimechannel.RealTimeChannelKeysDataModel
import mapper.DomainMapper
/**
 * Copies both fields of a RealTimeChannelKeysApiModel into a RealTimeChannelKeysDataModel unchanged, keeping first and second in the
 * same positions.
 */
class ClaimInputMapper : DomainMapper<RealTimeChannelKeysApiModel, RealTimeChannelKeysDataModel>() {

    override fun map(input: RealTimeChannelKeysApiModel): RealTimeChannelKeysDataModel {
        return RealTimeChannelKeysDataModel(
            authenticationKey = input.authenticationKey,
            subscribeKey = input.subscribeKey
        )
    }
}
