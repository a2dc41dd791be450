/*
 * Request body that switches motion detection for one device, keyed by MAC; its fields serialize
 * as "mac" and "auto".
 */
package app.motion

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.galdenix.common.data.meldaro.model.ModifyMotionDetectionDeviceApiModel")
data class ModifyMotionDetectionDeviceApiModel(
    @SerialName("mac")
    val macAddress: String,
    @SerialName("auto")
    val isEnabled: Boolean
)
