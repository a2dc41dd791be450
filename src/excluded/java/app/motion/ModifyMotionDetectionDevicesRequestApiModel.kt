package app.motion

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Request body that carries the [modifyMotionDetectionDevices] list.
 */
@Serializable
@SerialName("com.galdenix.common.data.meldaro.model.ModifyMotionDetectionDevicesRequestApiModel")
data class ModifyMotionDetectionDevicesRequestApiModel(
    @SerialName("soundingStates") val modifyMotionDetectionDevices: List<MotionDetectionDeviceApiData>
)
