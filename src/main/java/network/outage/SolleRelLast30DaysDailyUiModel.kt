/*
 * Pairs a day's timestamp in milliseconds with that day's outage durations.
 */
package network.outage

data class SolleRelLast30DaysDailyUiModel(
    val outageDateInMilliseconds: Long,
    val outageDurations: List<OutageDuration>
)
