/*
 * One day of outages: its date in milliseconds and each outage duration.
 */
package network.outage2

data class SolleRelDailyStatisticsDataModel(
    val outageDateInMilliseconds: Long,
    val outageDurations: Collection<SolleRelDurationDataModel>,
)
