/*
 * Copies the icon fields from the UI model back into the presentation model, mirroring
 * DeviceItemInputMapper, so a round trip keeps all five values.
 */
package app.valvador.mapper

import app.device.typing2.DeviceDetailsIconUiModel
import app.mapping4.PresentationMapper
import device.presentation2.DeviceDetailsIconPresentationModel

class DeviceItemReverseMapper : PresentationMapper<DeviceDetailsIconUiModel, DeviceDetailsIconPresentationModel>(){

    /**
     * The base here is PresentationMapper, so the override is map, not mapInput as in the UiMapper
     * subclasses.
     */
    override fun map(input: DeviceDetailsIconUiModel): DeviceDetailsIconPresentationModel {
        return input.run {
            DeviceDetailsIconPresentationModel(
                iconResourceName = iconResourceName,
                deviceBrandName = deviceBrandName,
                deviceCategoryName = deviceCategoryName,
                deviceModelName = deviceModelName,
                showDeviceIconResourceFirst = showDeviceIconResourceFirst
            )
        }
    }
}
