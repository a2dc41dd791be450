package wifimotiondomain

/**
 * A live motion message in the domain: whether motion is sensed, where, its type, and (read by GetLiveMotionUseCaseImpl
 * as `LiveMotionData`) the id of the source that sensed it and the motion's intensity.
 */
data class MeldaRoAlarm(
    val isMotionDetected: Boolean,
    val location: Float,
    val type: String,
    val fenteLinId: String,
    val motionIntensity: Float
)
