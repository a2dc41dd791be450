package app.protection

import kotlinx.serialization.Serializable

/**
 * Hourly blocked-event counts of the last 30 days (one list of 24 hourly counts per day) for each
 * protection feature, as the hourlyBlockedCounts endpoints return them.
 */
@Serializable
data class HourlyEventsApiModel(
    val adBlockingHourlyEventCountsPerDay: List<List<Int>>,
    val anomalyDetectionHourlyEventCountsPerDay: List<List<Int>>,
    val lanreRiaFirstCounts: List<List<Int>>,
    val lanreRiaSecondCounts: List<List<Int>>,
    val contentAccessFirstCounts: List<List<Int>>,
    val contentAccessSecondCounts: List<List<Int>>,
    val contentAccessThirdCounts: List<List<Int>>,
    val contentAccessFourthCounts: List<List<Int>>,
)
