/*
 * Copies the name, icon name and this-device flag from a device presentation model into its UI
 * model.
 */
package expiration

import app.common.mapper2.UiMapper
import app.password.DeviceUiModel
import app.state3.DevicePresentationModel

class NetworkStatusUiMapper : UiMapper<DevicePresentationModel, DeviceUiModel>() {
    override fun mapInput(input: DevicePresentationModel): DeviceUiModel {
        return DeviceUiModel(
            name = input.name,
            iconResourceName = input.iconResourceName,
            isThisDevice = input.isThisDevice
        )
    }
}
