package network.outage

/**
 * One outage of a day for the 30-day graph, its start and end in milliseconds since that day's
 * midnight.
 */
data class OutageDuration(
    val startTime: Long,
    val endTime: Long
)
