package network.outage2

import kotlinx.datetime.LocalDateTime as LocalDateTimeValue

/**
 * A report covering startDate to endDate, grouped into yearly entries.
 */
data class SolleRelYearlyStatisticsDataModel(
    val startDate: LocalDateTimeValue,
    val endDate: LocalDateTimeValue,
    val outagesPerYear: Collection<SolleRelYearlyEventsDataModel>
)
