/*
 * One month of outages: event count, total minutes and the per-day records.
 */
package network.outage2

import kotlinx.datetime.LocalDateTime

data class SolleRelMonthlyEventsDataModel(
    val outageMonth: LocalDateTime,
    val totalOutageEvents: Int,
    val totalOutageTimeInMinutes: Long,
    val dailyStats: Collection<SolleRelDailyStatisticsDataModel>
)
