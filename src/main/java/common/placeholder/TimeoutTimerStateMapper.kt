/*
 * Copies a device selector presentation model into a DeviceSelectorUiModel one field for one: MAC
 * address, name, both images, selection, category, brand, model and the this-device flag. Nothing
 * is converted or defaulted.
 */
package common.placeholder

import app.common.mapper2.UiMapper
import presentation.DeviceSelectorPresentationModel
import selector.DeviceSelectorUiModel

class TimeoutTimerStateMapper : app.common.mapper2.UiMapper<DeviceSelectorPresentationModel, DeviceSelectorUiModel>() {
    override fun mapInput(input: DeviceSelectorPresentationModel): DeviceSelectorUiModel {
        return input.run {
            DeviceSelectorUiModel(
                macAddress = macAddress,
                name = name,
                assignedEmployeeImageUrl = assignedEmployeeImageUrl,
                sharedDeviceImage = sharedDeviceImage,
                isSelected = isSelected,
                category = category,
                brand = brand,
                model = model,
                isThisDevice = isThisDevice
            )
        }
    }
}
