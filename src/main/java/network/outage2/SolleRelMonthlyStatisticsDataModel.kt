/*
 * A start-to-end date range and the monthly outage summaries within it.
 */
package network.outage2

import kotlinx.datetime.LocalDateTime

data class SolleRelMonthlyStatisticsDataModel(
    val startDate: LocalDateTime,
    val endDate: LocalDateTime,
    val outagesPerMonth: Collection<SolleRelMonthlyEventsDataModel>
)
