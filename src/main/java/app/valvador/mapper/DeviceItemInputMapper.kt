/*
 * Copies a device's five icon fields from the presentation model into the UI model unchanged;
 * DeviceItemReverseMapper performs the opposite copy.
 */
package app.valvador.mapper

import app.common.mapper2.UiMapper
import app.device.typing2.DeviceDetailsIconUiModel
import device.presentation2.DeviceDetailsIconPresentationModel

class DeviceItemInputMapper : UiMapper<DeviceDetailsIconPresentationModel, DeviceDetailsIconUiModel>() {

    override fun mapInput(input: DeviceDetailsIconPresentationModel): DeviceDetailsIconUiModel {
        // run makes input the receiver, so each bare name on the right reads input's property.
        return input.run {
            DeviceDetailsIconUiModel(
                iconResourceName = iconResourceName,
                deviceBrandName = deviceBrandName,
                deviceCategoryName = deviceCategoryName,
                deviceModelName = deviceModelName,
                showDeviceIconResourceFirst = showDeviceIconResourceFirst
            )
        }
    }
}
