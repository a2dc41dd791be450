package app.motion

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.motion.ModifyMotionDetectionDeviceApiModel as MotionDetectionDeviceApiData

/**
 * Request body that carries the [modifyMotionDetectionDevices] list.
 */
@Serializable
@SerialName("com.galdenix.common.data.meldaro.model.ModifyMotionDetectionDevicesRequestApiModel")
data class ModifyMotionDetectionDevicesRequestApiModel(
    @SerialName("soundingStates") val modifyMotionDetectionDevices: List<MotionDetectionDeviceApiData>
)
