/*
 * A start-to-end date range and the yearly outage summaries within it.
 */
package network.outage2

import kotlinx.datetime.LocalDateTime

data class SolleRelYearlyStatisticsDataModel(
    val startDate: LocalDateTime,
    val endDate: LocalDateTime,
    val outagesPerYear: Collection<SolleRelYearlyEventsDataModel>
)
