/*
 * Converts realtime channel keys from the data model to the domain model, passing the
 * authentication key and subscribe key through unchanged.
 */
package claim.mapping

import realtimechannel.RealTimeChannelKeysDataModel
import mapper.DomainMapper
import realtime.RealTimeChannelKeysDomainModel

class ClaimResultMapper : DomainMapper<RealTimeChannelKeysDataModel, RealTimeChannelKeysDomainModel>() {
    override fun map(input: RealTimeChannelKeysDataModel) = RealTimeChannelKeysDomainModel(
        input.authenticationKey,
        input.subscribeKey
    )
}
