package wifimotiondata

import kotlinx.serialization.Serializable

/** One entry of the motion history: the motion value at [timestamp] (epoch seconds). Written from its callers (the summary mappers, MeldaRoService). */
@Serializable
data class MeldaRoHistoryItem(val value: Float, val timestamp: Long)
