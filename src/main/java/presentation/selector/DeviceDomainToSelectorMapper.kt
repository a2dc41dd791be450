/*
 * Converts a timeout-settings device domain model into the device row shown in a selector, without
 * changing any value.
 */
package presentation.selector

import app.mapping4.PresentationMapper
import app.timeout.TimeoutSettingsDeviceDomainModel as TimeoutSettingsDeviceModel
import presentation.DeviceSelectorPresentationModel

class DeviceDomainToSelectorMapper : PresentationMapper<TimeoutSettingsDeviceModel, DeviceSelectorPresentationModel>() {

    public override fun map(input: TimeoutSettingsDeviceModel): DeviceSelectorPresentationModel {
        // run scopes the input, so each named argument reads the same-named input property; all
        // nine fields copy across, including isThisDevice, which TimeoutToSelectorsMapper filters
        // on.
        return input.run {
            DeviceSelectorPresentationModel(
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
