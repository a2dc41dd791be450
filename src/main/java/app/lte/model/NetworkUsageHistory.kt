package app.lte.model

import app.graph.timerange.GraphTimeRange
import app.schedule.ScheduleTemplates

/**
 * Network Usage history data model.
 *
 * @param networkUsageHistorySeries [List] of [UsageSeries] that will represent the data related to time series and
 * its corresponding values.
 */
class NetworkUsageHistory(
    val networkUsageHistorySeries: List<UsageSeries>,
) : ScheduleTemplates() {

    /**
     * An indicator to check if the current network usage history info is in a state of no usage.
     */
    val isEmptyUsage = networkUsageHistorySeries.all { it.last30DaysTimeSeries.allLongZero() }

    /**
     * EMPTY holds a single no-usage series over the last 30 days of time slots, so isEmptyUsage is
     * true as long as every value in that series is zero.
     */
    companion object {
        val EMPTY: NetworkUsageHistory =
            NetworkUsageHistory(
                networkUsageHistorySeries = listOf(
                    UsageSeries.NoUsageSeries(
                        last30DaysTimeSeries = GraphTimeRange.Last30Days()
                            .last30DaysTimeSeries()
                    )
                )
            )
    }
}
