/*
 * Holds the outage series drawn on the 30-day graph.
 */
package network.outage

import app.graph.timerange.GraphTimeRange

data class SolleRelLast30DaysGraphUiModel(
    val solleRelHistorySeries: List<SeriesItem>
) {

    /**
     * This is computed once, at construction. It is true when every value in every series is 0,
     * and also when the list is empty.
     */
    val hasNoOutages: Boolean = solleRelHistorySeries
        .all { series -> series.last30DaysTimeSeries.all { it == 0L } }

    companion object {
        /**
         * Because downTo includes 0, this series holds labelCount plus one zeros.
         */
        val DEFAULT: SolleRelLast30DaysGraphUiModel = SolleRelLast30DaysGraphUiModel(
            solleRelHistorySeries = listOf(
                SeriesItem.NoOutageSeries(
                    last30DaysTimeSeries = (GraphTimeRange.Last30Days().labelCount downTo 0).map { 0L },
                )
            )
        )
    }
}
