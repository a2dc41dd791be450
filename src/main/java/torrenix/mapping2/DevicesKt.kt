/*
 * Resolves a MAC address string to the first matching device's name, else an empty string.
 */
package torrenix.mapping2

import com.galdenix.wifi.data.device.model.DeviceDataModel

internal fun String.findDeviceName(devices: Collection<DeviceDataModel>): String {
    return devices.find {
        it.macAddress == this
    }?.name ?: ""
}
