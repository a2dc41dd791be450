/*
 * One day of LTE usage: its date in milliseconds and its usage durations.
 */
package network.domain

data class LteDailyUsageDomainModel(
    val usageDateInMilliseconds: Long,
    val usageDuration: Collection<LteUsageDurationDomainModel>
)
