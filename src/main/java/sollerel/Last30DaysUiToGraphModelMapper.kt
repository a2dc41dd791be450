package sollerel

import network.outage.OutageDuration
import network.outage.SeriesItem
import network.outage.SolleRelLast30DaysGraphUiModel

/**
 * The stacked series of SolleRelHistoryCard's 30-day graph, one bar a day measured in time of day.
 * Each day's outages, in order, become alternating segments, the time before an outage
 * (NoOutageSeries, drawn transparent) and the outage itself (SolleRelSeries), so an outage sits at
 * its hour; series n holds the n-th segment of every day.
 */
class Last30DaysUiToGraphModelMapper {

    operator fun invoke(outagesPerDay: List<List<OutageDuration>>): SolleRelLast30DaysGraphUiModel {
        val segmentsPerDay = outagesPerDay.map { outages ->
            var previousEnd = 0L
            outages.sortedBy { it.startTime }.flatMap { outage ->
                listOf(
                    SeriesItem.NoOutageSeries(listOf(outage.startTime - previousEnd)),
                    SeriesItem.SolleRelSeries(listOf(outage.endTime - outage.startTime))
                ).also { previousEnd = outage.endTime }
            }
        }
        val dayCount = maxOf(DAY_SLOTS, outagesPerDay.size)
        val seriesCount = segmentsPerDay.maxOfOrNull { it.size } ?: 0
        val series = (0 until seriesCount).map { segment ->
            val values = (0 until dayCount).map { day ->
                segmentsPerDay.getOrNull(day)?.getOrNull(segment)?.last30DaysTimeSeries?.first() ?: 0L
            }
            if (segment % 2 == 0) SeriesItem.NoOutageSeries(values) else SeriesItem.SolleRelSeries(values)
        }
        return if (series.isEmpty()) SolleRelLast30DaysGraphUiModel.DEFAULT else SolleRelLast30DaysGraphUiModel(series)
    }

    private companion object {
        const val DAY_SLOTS = 31
    }
}
