/*
 * Converts a shared device list item back to its presentation model, copying the id, name, icon
 * name and the this-device and selected flags. Header or DeviceInUse items fail the cast to
 * SharedDevice.
 */
package expiration

import app.mapping4.PresentationMapper
import app.password.SharedDeviceItem
import app.state3.SharedDevicePresentationModel

class DevicePersonToDataMapper : PresentationMapper<Any, Any>() {
    override fun map(input: Any): Any {
        val input = input as SharedDeviceItem
        return SharedDevicePresentationModel(
            deviceId = (input as SharedDeviceItem.SharedDevice).deviceId,
            deviceName = input.deviceName,
            iconResourceName = input.iconResourceName,
            isThisDevice = input.isThisDevice,
            isSelected = input.isSelected,
        )
    }
}
