/*
 * Copies a UI device type item name back into its presentation model, mapping localizedName to
 * localizedKey. A name passed through both item name mappers returns with the same values.
 */
package app.valvador.mapper

import app.device.typing2.DeviceTypeItemNameUiModel
import app.mapping4.PresentationMapper
import device.presentation2.DeviceTypeItemNamePresentationModel

class DeviceTypeItemNameUiToPresentationMapper :
    PresentationMapper<DeviceTypeItemNameUiModel, DeviceTypeItemNamePresentationModel>() {

    override fun map(input: DeviceTypeItemNameUiModel): DeviceTypeItemNamePresentationModel {
        return DeviceTypeItemNamePresentationModel(
            name = input.name,
            localizedKey = input.localizedName
        )
    }
}
