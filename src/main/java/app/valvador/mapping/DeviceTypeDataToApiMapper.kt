/*
 * Builds the API request for setting a device's type. Only category, brand and model are sent; the
 * MAC address and steering in the data model are left out of the body.
 */
package app.valvador.mapping

import com.galdenix.wifi.data.valvador.datasource.remote.model.DeviceTypeApiRequestModel
import device.metadata.DeviceTypeDataModel
import apimapping.DataToApiMapper

class DeviceTypeDataToApiMapper : DataToApiMapper<DeviceTypeDataModel, DeviceTypeApiRequestModel>() {

    override fun toApi(input: DeviceTypeDataModel): DeviceTypeApiRequestModel =
        with(input) {
            DeviceTypeApiRequestModel(
                category = category,
                brand = brand,
                model = model
            )
        }
}
