/*
 * Plain request parameters, a timestamp window plus a UTC offset kept as text, with no
 * serialization annotations.
 */
package o01

data class SolleRelStatisticsRequestApiModel(
    val startTimestamp: Long,
    val endTimestamp: Long,
    val offsetMinutesFromUtc: String
)
