/*
 * Copies a device type item name from presentation to UI model, renaming localizedKey to
 * localizedName. DeviceTypeItemNameUiToPresentationMapper performs the reverse copy.
 */
package app.valvador.mapper

import app.common.mapper2.UiMapper
import app.device.typing2.DeviceTypeItemNameUiModel
import device.presentation2.DeviceTypeItemNamePresentationModel

class DeviceTypeItemNamePresentationToUiMapper :
    UiMapper<DeviceTypeItemNamePresentationModel, DeviceTypeItemNameUiModel>() {

    override fun mapInput(input: DeviceTypeItemNamePresentationModel): DeviceTypeItemNameUiModel {
        return DeviceTypeItemNameUiModel(
            name = input.name,
            localizedName = input.localizedKey
        )
    }
}
