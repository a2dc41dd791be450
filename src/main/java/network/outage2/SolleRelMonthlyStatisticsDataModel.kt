package network.outage2

import kotlinx.datetime.LocalDateTime as LocalDateTimeValue

/**
 * A report covering startDate to endDate, grouped into monthly entries.
 */
data class SolleRelMonthlyStatisticsDataModel(
    val startDate: LocalDateTimeValue,
    val endDate: LocalDateTimeValue,
    val outagesPerMonth: Collection<SolleRelMonthlyEventsDataModel>
)
