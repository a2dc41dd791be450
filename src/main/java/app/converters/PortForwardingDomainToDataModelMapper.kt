/*
 * Converts an UpdateTelroRaRequestDomainModel into the type imported as
 * UpdatePortAssignmentRequestDataModel. It keeps the device MAC address and turns
 * portForwardingDetails into its data form.
 */
package app.converters

import util.reflect.DataMapper
import kj.UpdateTelroRaRequestDataModel as UpdatePortAssignmentRequestDataModel
import network.domain2.UpdateTelroRaRequestDomainModel

class PortForwardingDomainToDataModelMapper(
    private val portForwardingDetailsDomainToDataModelMapper: PortForwardingRuleDomainToDataModelMapper
) : DataMapper<Any, UpdatePortAssignmentRequestDataModel>() {
    /**
     * Input must be an UpdateTelroRaRequestDomainModel, or the cast throws
     * ClassCastException.
     */
    override fun mapToData(input: Any): UpdatePortAssignmentRequestDataModel = (input as UpdateTelroRaRequestDomainModel).run {
        // The nested details go through the injected mapper's map, which comes from the DataMapper
        // base, because that mapper overrides only mapToData.
        UpdatePortAssignmentRequestDataModel(
            deviceMacAddress = deviceMacAddress,
            portForwardingDetails = portForwardingDetailsDomainToDataModelMapper.map(portForwardingDetails)
        )
    }
}
