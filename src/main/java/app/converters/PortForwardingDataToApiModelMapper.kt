/*
 * Builds a CreateTelroRaRequestApiModel from a PortForwardingRequestDataModel. The device MAC
 * address goes to the top level, and the name, ports and protocol from portForwardingDetails go
 * into a nested Payload.
 */
package app.converters

import com.galdenix.common.data.advancedsettings.model.CreateTelroRaRequestApiModel
import network.data.PortForwardingRequestDataModel
import apirequest.ToApiMapper as ApiMapper

class PortForwardingDataToApiModelMapper(
    private val networkProtocolDataToApiModelMapper: NetworkProtocolDataToApiModelMapper
) : ApiMapper<Any, CreateTelroRaRequestApiModel>() {
    /**
     * The protocol is the only field converted, through the injected mapper's toApiModel; the name
     * and ports pass through unchanged. Input of another type throws ClassCastException.
     */
    override fun mapToApi(input: Any): CreateTelroRaRequestApiModel = (input as PortForwardingRequestDataModel).run {
        CreateTelroRaRequestApiModel(
            deviceMacAddress = deviceMacAddress,
            payload = portForwardingDetails.let { portForwardingDetails ->
                CreateTelroRaRequestApiModel.Payload(
                    name = portForwardingDetails.name,
                    externalPort = portForwardingDetails.externalPort,
                    internalPort = portForwardingDetails.internalPort,
                    protocol = networkProtocolDataToApiModelMapper.toApiModel(portForwardingDetails.protocol)
                )
            }
        )
    }
}
