/*
 * Holds one day's LTE usage events, dated by a millisecond timestamp.
 */
package app.domain

data class LteDailyUsageDataModel(
    val usageDateInMilliseconds: Long,
    val usageDurations: Collection<LteUsageEvent>
)
