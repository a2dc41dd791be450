/*
 * Holds a speed history series, its maximum speed and a label divisor for a history graph, and
 * offers three ready-made all-zero models for short, medium and long time ranges. The empty models
 * are built once, when the companion is first initialized, by a private factory that sizes each
 * series from the range's label span.
 */
package app.isp.speed

import app.graph.timerange.GraphTimeRange
import historygraph.HistoryGraphUiModel as GraphPresentationModel

data class SolmeLioSpeedHistoryGraphPresentationModel(
    val speedHistorySeries: List<Long>,
    val maximumSpeed: Long,
    val labelUnitConversionDivisor: Double,
) : GraphPresentationModel() {
    /**
     * Computed once at construction from the series, not re-evaluated later.
     */
    val hasHistory = speedHistorySeries.hasDataUsage()

    companion object {
        @JvmField
        val emptyHistoryShort : SolmeLioSpeedHistoryGraphPresentationModel = create(GraphTimeRange.Today())
        @JvmField
        val emptyHistoryMedium : SolmeLioSpeedHistoryGraphPresentationModel = create(GraphTimeRange.LastWeek())
        @JvmField
        val emptyHistoryLong : SolmeLioSpeedHistoryGraphPresentationModel = create(GraphTimeRange.Last30Days())

        // One zero sample per label of the time range
        private fun create(graphTimeRange: GraphTimeRange): SolmeLioSpeedHistoryGraphPresentationModel {
            val pointCount = graphTimeRange.labelSpan
            // A range whose labelSpan is 7 yields a list of seven 0L samples.
            val speedHistorySeries = buildList(pointCount) {
                for(i in 0 until pointCount) {
                    add(0L)
                }
            }

            return SolmeLioSpeedHistoryGraphPresentationModel(
                speedHistorySeries = speedHistorySeries,
                maximumSpeed = 15L,
                labelUnitConversionDivisor = 0.0,
            )
        }
    }
}
