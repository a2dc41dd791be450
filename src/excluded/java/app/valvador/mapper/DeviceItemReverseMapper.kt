package app.valvador.mapper

import app.device.typing2.DeviceDetailsIconUiModel
import app.domain.base.PresentationMapper
import device.presentation2.DeviceDetailsIconPresentationModel

/**
 * Turns the UI icon model back into its presentation model. A round trip through
 * DeviceItemInputMapper keeps every one of the five fields.
 */
class DeviceItemReverseMapper : PresentationMapper<DeviceDetailsIconUiModel, DeviceDetailsIconPresentationModel>(){

    override fun mapInternal(input: DeviceDetailsIconUiModel): DeviceDetailsIconPresentationModel {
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
