package network.outage2

/**
 * A window of time, start and end in epoch milliseconds (the window of an outage statistics request).
 */
data class TimeRange(
    val startTime: Long,
    val endTime: Long
) {
    val startTimestamp: Long get() = startTime
    val endTimestamp: Long get() = endTime
}
