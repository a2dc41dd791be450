/*
 * Serializable request body that carries only the expiry time for a device owner's timeout.
 */
package timeout.deviceowner.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.galdenix.wifi.data.timeout.model.deviceowner.DeviceOwnerTimeoutRequestApiModel")
data class DeviceOwnerTimeoutRequestApiModel(
    val expiresAt: String
)
