/*
 * Converts vertex metadata from the API model to the data model: a null connected-device count
 * becomes 0, and each null text field, from firmware version to MAC, becomes an empty string.
 */
package teldavio

import com.galdenix.wifi.data.topology.model.TeldaVioApiModel
import com.galdenix.wifi.data.topology.model.TeldaVioDataModel
import mapper.DomainMapper
class TeldaVioVertexMetadataMapper: DomainMapper<TeldaVioApiModel.VerticeMetadataApiModel, TeldaVioDataModel.VerticeMetadataDataModel>() {

    override fun map(input: TeldaVioApiModel.VerticeMetadataApiModel) = TeldaVioDataModel.VerticeMetadataDataModel(
        input.connectedDeviceCount ?: 0,
        input.firmwareVersion.orEmpty(),
        input.platformVersion.orEmpty(),
        input.model.orEmpty(),
        input.serialNumber.orEmpty(),
        input.mac.orEmpty()
    )

}
