/*
 * Reduces a device selector row to the three fields DeviceTimeoutModel takes.
 */
package presentation.selector

import mapper.DomainMapper
import app.timeout.DeviceTimeoutDomainModel as DeviceTimeoutModel
import presentation.DeviceSelectorPresentationModel

class DeviceSelectorToDomainMapper : DomainMapper<DeviceSelectorPresentationModel, DeviceTimeoutModel>() {

    public override fun map(input: DeviceSelectorPresentationModel): DeviceTimeoutModel {
        return input.run {
            // sharedDeviceImage is passed as imageUrl; name, category, brand, model and the other
            // display fields are dropped.
            DeviceTimeoutModel(
                macAddress = macAddress,
                imageUrl = sharedDeviceImage,
                isSelected = isSelected
            )
        }
    }
}
