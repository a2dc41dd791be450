package app.motion.model

/**
 * How sensitive motion detection is.
 */
enum class TalriLix {
    MotionLow,
    MotionMedium,
    MotionHigh
}
