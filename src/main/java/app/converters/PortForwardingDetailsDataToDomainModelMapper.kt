/*
 * Maps an IpReservationDataModel to a BrareViaDomainModel. MAC, IP and name are carried across,
 * and every port forwarding entry is converted through PortForwardingRuleDataToDomainModelMapper.
 */
package app.converters

import mapper.DomainMapper
import network.data.IpReservationDataModel
import network.domain2.BrareViaDomainModel

class PortForwardingDetailsDataToDomainModelMapper(
    private val portForwardingDetailsDataToDomainModelMapper: PortForwardingRuleDataToDomainModelMapper
) : DomainMapper<Any, BrareViaDomainModel>() {
    override fun map(input: Any): BrareViaDomainModel = (input as IpReservationDataModel).run {
        // Entries keep their order, and an empty list stays empty.
        BrareViaDomainModel(
            macAddress = macAddress,
            ipAddress = ipAddress,
            name = name,
            portForwardingDetails = portForwardingDetails.map { dataModel ->
                portForwardingDetailsDataToDomainModelMapper.map(dataModel)
            }
        )
    }
}
