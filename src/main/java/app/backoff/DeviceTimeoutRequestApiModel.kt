/*
 * Serializable request payload that holds only an expiry time, encoded as a string.
 */
package app.backoff

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.galdenix.common.data.timeout.model.device.DeviceTimeoutRequestApiModel")
data class DeviceTimeoutRequestApiModel(
    val expiresAt: String
)
