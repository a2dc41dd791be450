/*
 * One year of outages: event count, total minutes and per-month minute records.
 */
package network.outage2

import kotlinx.datetime.LocalDateTime

data class SolleRelYearlyEventsDataModel(
    val outageYear: LocalDateTime,
    val totalOutageEvents: Int,
    val totalOutageTimeInMinutes: Long,
    val monthlyStats: Collection<SolleRelTimeMonthlyDataModel>,
)
