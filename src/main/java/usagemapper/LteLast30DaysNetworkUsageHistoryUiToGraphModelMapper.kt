package usagemapper

import app.lte.model.NetworkUsageHistory
import app.lte.model.NetworkUsageSample
import app.lte.model.UsageSeries

/**
 * One stacked bar a day of the 30-day LTE usage card's graph, measured in time of day, as the outage
 * history's 30-day mapper (sollerel.Last30DaysUiToGraphModelMapper). Each day's usage spans, in
 * order, become alternating segments, the time before a span (NoUsageSeries) and the span itself
 * (NetworkUsageSeries), so a span sits at its hour; series n holds the n-th segment of every day.
 */
class LteLast30DaysNetworkUsageHistoryUiToGraphModelMapper {

    fun toGraphModel(last30DaysNetworkUsageHistory: List<List<NetworkUsageSample>>): NetworkUsageHistory {
        val segmentsPerDay = last30DaysNetworkUsageHistory.map { samples ->
            var previousEnd = 0L
            samples.sortedBy { it.startTimeInMilliseconds }.flatMap { sample ->
                listOf(
                    sample.startTimeInMilliseconds - previousEnd,
                    sample.endTimeInMilliseconds - sample.startTimeInMilliseconds
                ).also { previousEnd = sample.endTimeInMilliseconds }
            }
        }
        val dayCount = maxOf(DAY_SLOTS, last30DaysNetworkUsageHistory.size)
        val seriesCount = segmentsPerDay.maxOfOrNull { it.size } ?: 0
        val series = (0 until seriesCount).map { segment ->
            val values = (0 until dayCount).mapTo(ArrayList()) { day -> segmentsPerDay.getOrNull(day)?.getOrNull(segment) ?: 0L }
            if (segment % 2 == 0) UsageSeries.NoUsageSeries(values) else UsageSeries.NetworkUsageSeries(values)
        }
        return if (series.isEmpty()) NetworkUsageHistory.EMPTY else NetworkUsageHistory(series)
    }

    private companion object {
        const val DAY_SLOTS = 31
    }
}
