package app.motion

import kotlinx.serialization.Serializable

/**
 * One message of the location's live motion channel: its type ("nomotion" when nothing moves), where it was sensed,
 * and the sensing source's id and the motion's intensity (keys named as the live motion use case reads them), for
 * RealTimeChannelLiveMotionCallback and MeldaRoAlarmDataToDomainMapper.
 */
@Serializable
data class RealTimeMotionMessage(
    val type: String,
    val location: Float? = null,
    val fenteLinId: String = "",
    val motionIntensity: Float = 0f
)
