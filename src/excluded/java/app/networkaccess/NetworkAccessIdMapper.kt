/*
 * Converts a device-group delete request domain model into a DeleteDeviceRequest for the data
 * layer, running its serial number through the injected type mapper.
 */
package app.networkaccess

import util.reflect.DataMapper
import app.domain.devicegroup.DeleteDeviceGroupRequestDomainModel
import app.networkaccess.mapping.NetworkAccessIdDomainToDataModelTypeMapper

class NetworkAccessIdMapper constructor(
    private val networkAccessIdDomainToDataMapper: NetworkAccessIdDomainToDataModelTypeMapper
) : DataMapper<DeleteDeviceGroupRequestDomainModel, DeleteDeviceRequest>() {
    override fun mapToData(input: DeleteDeviceGroupRequestDomainModel): DeleteDeviceRequest {
        // The serial number is the only field passed, converted by the injected mapper.
        return DeleteDeviceRequest(
            serialNumber = networkAccessIdDomainToDataMapper.map(input.serialNumber)
        )
    }
}
