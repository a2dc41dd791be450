/*
 * Converts a PortForwardingDetailsDomainModel into a PortForwardingDetailsDataModel, the reverse
 * of PortForwardingRuleDataToDomainModelMapper. Name, ports and protocol go across without
 * conversion.
 */
package app.converters

import util.reflect.DataMapper
import network.data.PortForwardingDetailsDataModel
import network.domain2.PortForwardingDetailsDomainModel

class PortForwardingRuleDomainToDataModelMapper : DataMapper<Any, PortForwardingDetailsDataModel>() {
    /**
     * Input that is not a domain model throws ClassCastException.
     */
    override fun mapToData(input: Any): PortForwardingDetailsDataModel = (input as PortForwardingDetailsDomainModel).run {
        PortForwardingDetailsDataModel(
            name = name,
            externalPort = externalPort,
            internalPort = internalPort,
            protocol = protocol
        )
    }
}
