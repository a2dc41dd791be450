package app.converters

import apimodel.DeletePortAssignmentRequestApiModel
import apirequest.ToApiMapper
import kj.DeleteTelroRaRequest

/**
 * Maps the port forward to remove to the cloud request's MAC address and external port.
 */
class DeleteTelroRaRequestDataToApiModelMapper : ToApiMapper<DeleteTelroRaRequest, DeletePortAssignmentRequestApiModel>() {
    override fun mapToApi(input: DeleteTelroRaRequest): DeletePortAssignmentRequestApiModel =
        DeletePortAssignmentRequestApiModel(macAddress = input.deviceMacAddress, externalPort = input.externalPort)
}
