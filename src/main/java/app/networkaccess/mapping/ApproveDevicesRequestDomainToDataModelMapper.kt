/*
 * Maps a domain approve-devices request to ApproveDevicesRequestDataModel. The network id is
 * converted through the injected type mapper's map, and the device id collection is passed through
 * as is.
 */
package app.networkaccess.mapping

import util.reflect.DataMapper
import devices2.ApproveDevicesRequestDomainModel

class ApproveDevicesRequestDomainToDataModelMapper(
    private val networkAccessIdDomainToDataModelMapper: NetworkAccessIdDomainToDataModelTypeMapper
) : DataMapper<ApproveDevicesRequestDomainModel, ApproveDevicesRequestDataModel>() {

    override fun mapToData(input: ApproveDevicesRequestDomainModel) =
        ApproveDevicesRequestDataModel(
            networkAccessIdDomainToDataModelMapper.map(input.networkId),
            input.devicesIds
        )
}
