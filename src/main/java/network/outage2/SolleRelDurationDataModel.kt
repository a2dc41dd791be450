package network.outage2

/**
 * One outage interval, start and end in epoch milliseconds (an open outage ends now).
 */
data class SolleRelDurationDataModel(
    val startTime: Long,
    val endTime: Long
) {
    val startTimeInMilliseconds: Long get() = startTime
    val endTimeInMilliseconds: Long get() = endTime
}
