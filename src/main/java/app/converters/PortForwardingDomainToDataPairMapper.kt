/*
 * Builds a PortForwardingRequestDataModel from the domain request imported as
 * PortForwardingRequest. It keeps the device MAC address and converts the single
 * portForwardingDetails entry through PortForwardingRuleDomainToDataModelMapper.
 */
package app.converters

import util.reflect.DataMapper
import network.data.PortForwardingRequestDataModel
import network.domain2.CreateTelroRaRequestDomainModel as PortForwardingRequest

class PortForwardingDomainToDataPairMapper(
    private val portForwardingDetailsDomainToDataModelMapper: PortForwardingRuleDomainToDataModelMapper
) : DataMapper<Any, PortForwardingRequestDataModel>() {
    /**
     * Any other input type throws ClassCastException.
     */
    override fun mapToData(input: Any): PortForwardingRequestDataModel = (input as PortForwardingRequest).run {
        PortForwardingRequestDataModel(
            deviceMacAddress = deviceMacAddress,
            portForwardingDetails = portForwardingDetailsDomainToDataModelMapper.map(portForwardingDetails)
        )
    }
}
