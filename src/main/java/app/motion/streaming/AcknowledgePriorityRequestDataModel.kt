/*
 * Holds an enabled flag, which defaults to true, and the time of engagement.
 */
package app.motion.streaming

import kotlinx.datetime.LocalDateTime

data class AcknowledgePriorityRequestDataModel(
    val isEnabled: Boolean = true,
    val engagedAt: LocalDateTime,
)
