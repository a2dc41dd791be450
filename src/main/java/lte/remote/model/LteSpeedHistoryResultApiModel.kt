/*
 * One timed speed sample within a speed history list.
 */
package lte.remote.model

import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LteSpeedHistoryResultApiModel(
    @Contextual
    val timestamp: LocalDateTime,
    @SerialName("value")
    val speedInMbps: Float
)
