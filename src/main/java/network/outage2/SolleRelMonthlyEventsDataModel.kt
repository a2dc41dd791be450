package network.outage2

import kotlinx.datetime.LocalDateTime as LocalDateTimeValue

/**
 * Monthly totals are stored alongside dailyStats, not computed from them here.
 */
data class SolleRelMonthlyEventsDataModel(
    val outageMonth: LocalDateTimeValue,
    val totalOutageEvents: Int,
    val totalOutageTimeInMinutes: Long,
    val dailyStats: Collection<SolleRelDailyStatisticsDataModel>
)
