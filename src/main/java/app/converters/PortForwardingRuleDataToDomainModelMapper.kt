/*
 * Maps a PortForwardingDetailsDataModel to a PortForwardingDetailsDomainModel field for field. The
 * protocol passes through unconverted, so the domain model takes the data model's protocol value
 * as is.
 */
package app.converters

import mapper.DomainMapper
import network.data.PortForwardingDetailsDataModel
import network.domain2.PortForwardingDetailsDomainModel

class PortForwardingRuleDataToDomainModelMapper : DomainMapper<Any, PortForwardingDetailsDomainModel>() {
    override fun map(input: Any): PortForwardingDetailsDomainModel = (input as PortForwardingDetailsDataModel).run {
        PortForwardingDetailsDomainModel(
            name = name,
            externalPort = externalPort,
            internalPort = internalPort,
            protocol = protocol
        )
    }
}
