/*
 * Groups one day's outage durations under that day's timestamp in milliseconds.
 */
package outage.presentation

data class SolleRelDailyPresentationModel(
    val outageDateInMilliseconds: Long,
    val outageDurations: Collection<SolleRelDuration>
)
