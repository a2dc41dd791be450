package app.networkaccess.mapping

import app.common.mapper.DataMapper
import devices2.ApproveDevicesRequestDomainModel

/**
 * Converts an approval request to its data form, keeping the device ids exactly as given.
 */
internal class ApproveDevicesRequestDomainToDataModelMapper(
    private val networkAccessIdDomainToDataModelMapper: NetworkAccessIdDomainToDataModelTypeMapper
) : DataMapper<ApproveDevicesRequestDomainModel, ApproveDevicesRequestDataModel>() {

    /**
     * Only the network id changes type; the device id collection is passed through unchanged.
     */
    override fun map(input: ApproveDevicesRequestDomainModel) =
        ApproveDevicesRequestDataModel(
            networkAccessIdDomainToDataModelMapper.convert(input.networkId),
            input.devicesIds
        )
}
