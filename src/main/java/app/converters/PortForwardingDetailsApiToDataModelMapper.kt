/*
 * Maps a BrareViaApiModel to an IpReservationDataModel. A null mac, ip or name becomes an empty
 * string, and each port forward is converted through PortForwardingRuleApiToDataModelMapper.
 */
package app.converters

import com.galdenix.common.data.advancedsettings.model.BrareViaApiModel
import network.data.IpReservationDataModel
import mapper.DomainMapper
class PortForwardingDetailsApiToDataModelMapper(
    private val portForwardingDetailsApiToDataModelMapper: PortForwardingRuleApiToDataModelMapper
) : DomainMapper<Any, IpReservationDataModel>() {
    override fun map(input: Any): IpReservationDataModel = (input as BrareViaApiModel).run {
        // A null portForwards yields an empty list; two rules yield two data models in the same
        // order.
        IpReservationDataModel(
            macAddress = mac.orEmpty(),
            ipAddress = ip.orEmpty(),
            name = name.orEmpty(),
            portForwardingDetails = portForwards?.map { portForwardingRuleApiModel ->
                portForwardingDetailsApiToDataModelMapper.map(portForwardingRuleApiModel)
            }.orEmpty()
        )
    }
}
