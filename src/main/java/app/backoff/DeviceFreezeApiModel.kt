/*
 * Serializable pairing of a device MAC address with its timeout info; the explicit SerialName, not
 * the Kotlin class path, is written as this type's name.
 */
package app.backoff

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName
import wifi.data.freeze.DeviceApiTimeoutInfo

@Serializable
@SerialName("com.example.common.data.timeout.model.device.DeviceFreezeApiModel")
data class DeviceFreezeApiModel(
    val mac: String,
    val freeze: DeviceApiTimeoutInfo
)
