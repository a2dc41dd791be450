package app.backoff

import kotlinx.serialization.Serializable as Serializable2
import kotlinx.serialization.SerialName

/**
 * The fixed serial name keeps the encoded type name if the class moves.
 */
@Serializable2
@SerialName("com.example.common.data.timeout.model.device.DeviceTimeoutDataModel")
data class DeviceTimeoutDataModel(
    val macAddress: String,
    val imageUrl: String,
    val isSelected: Boolean
)
