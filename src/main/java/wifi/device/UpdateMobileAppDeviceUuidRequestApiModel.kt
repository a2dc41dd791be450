/*
 * Serializable request body that pairs a device's MAC address with a mobile app device UUID.
 */
package wifi.device

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The explicit SerialName keeps the serial type name stable even if this class is renamed or
 * moved.
 */
@Serializable
@SerialName("com.galdenix.wifi.data.device.model.UpdateMobileAppDeviceUuidRequestApiModel")
data class UpdateMobileAppDeviceUuidRequestApiModel(
        val macAddress: String,

        val mobileAppDeviceUuid: String
)
