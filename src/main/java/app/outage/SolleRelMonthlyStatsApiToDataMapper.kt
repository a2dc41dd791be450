/*
 * Reshapes the monthly outage statistics API response into data models. Each month keeps its event
 * count and its minutes total. Its nested per-day lists of spans become daily records. Every span
 * goes through SolleRelDurationApiToDataMapper, so open spans are closed at the current time.
 */
package app.outage

import o01.SolleRelMonthlyStatisticsApiModel
import mapper.DomainMapper
import network.outage2.SolleRelDailyStatisticsDataModel
import network.outage2.SolleRelMonthlyEventsDataModel
import network.outage2.SolleRelMonthlyStatisticsDataModel

internal class SolleRelMonthlyStatsApiToDataMapper(
    private val solleRelDurationApiToDataMapper: SolleRelDurationApiToDataMapper
) : DomainMapper<SolleRelMonthlyStatisticsApiModel, SolleRelMonthlyStatisticsDataModel>() {
    override fun map(input: SolleRelMonthlyStatisticsApiModel): SolleRelMonthlyStatisticsDataModel {
        // The overall start and end come from the response's statsDataRange, and each entry of
        // data becomes one monthly model in the same order; the month's minutes total is widened
        // to Long.
        return SolleRelMonthlyStatisticsDataModel(
            startDate = input.statsDataRange.start,
            endDate = input.statsDataRange.end,
            outagesPerMonth = input.data.map { monthlyEventsByData ->
                SolleRelMonthlyEventsDataModel(
                    outageMonth = monthlyEventsByData.outageMonth,
                    totalOutageEvents = monthlyEventsByData.totalOutageEventsPerMonth,
                    totalOutageTimeInMinutes = monthlyEventsByData.totalOutageTimeInMinutesPerMonth.toLong(),
                    dailyStats = monthlyEventsByData.outagesPerMonth.mapNotNull { dailyEventsByData ->
                        val dailyOutages = dailyEventsByData.map { outageDuration ->
                            solleRelDurationApiToDataMapper.map(outageDuration)
                        }

                        // A day's date is the start time of its first outage. A day with no
                        // outages is skipped.
                        val firstOutage = dailyOutages.firstOrNull() ?: return@mapNotNull null
                        // Example: a day list with spans starting at 5000 and then 1000 gets
                        // outageDateInMilliseconds 5000, because the list's position decides, not
                        // the earliest start.
                        SolleRelDailyStatisticsDataModel(
                            outageDateInMilliseconds = firstOutage.startTime,
                            outageDurations = dailyOutages
                        )
                    }
                )
            }
        )
    }
}
