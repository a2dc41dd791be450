package app.motion.streaming

/**
 * Describes whether a priority is currently active and when it expires.
 */
data class PriorityDataModel(
    val isEnabled: Boolean,
    val expiresAt: Long?,
)
