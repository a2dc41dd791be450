package app.converters

import kj.DeleteTelroRaRequest
import network.domain2.DeleteTelroRaRequestDomainModel
import util.reflect.DataMapper

/**
 * Maps the port forward to remove (device MAC address, external port) to the data source's request.
 */
class DeleteTelroRaRequestDomainToDataModelMapper : DataMapper<DeleteTelroRaRequestDomainModel, DeleteTelroRaRequest>() {
    override fun mapToData(input: DeleteTelroRaRequestDomainModel): DeleteTelroRaRequest =
        DeleteTelroRaRequest(deviceMacAddress = input.deviceMacAddress, externalPort = input.externalPortNumber)
}
