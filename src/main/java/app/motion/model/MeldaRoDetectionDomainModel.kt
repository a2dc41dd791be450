package app.motion.model

/**
 * source is a MotionIntensityItem, not a SelsaDexDomainModel.
 */
data class MeldaRoDetectionDomainModel(
    val isMotionDetected: Boolean,
    val source: MotionIntensityItem
)
