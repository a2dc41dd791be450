/*
 * Serializable device entry with MAC address, image URL and selection flag; its SerialName
 * replaces the class name in serialized output.
 */
package app.backoff

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
@SerialName("com.example.common.data.timeout.model.device.DeviceTimeoutDataModel")
data class DeviceTimeoutDataModel(
    val macAddress: String,
    val imageUrl: String,
    val isSelected: Boolean
)
