package wifimotiondata

import kotlinx.serialization.Serializable

/**
 * One entry of the motion history: the motion value at [timestamp] (epoch seconds), for the summary mappers and MeldaRoService.
 */
@Serializable
data class MeldaRoHistoryItem(val value: Float, val timestamp: Long)
