/*
 * Turns a motion summary into the chart UI model. The input first goes through the
 * with-empty-element mapper, and every series, the background mask and the hour labels are then
 * taken from that result rather than from the raw input. The two motion series are scaled to the
 * week's maximum, while the away and offline series pass through as lists.
 */
package app.dordaren

import app.common.mapper2.UiMapper
import veltetra.DordaRenSummaryPresentationModel as DordaRenSummaryModel
import brisanex.DordaRenSummaryUiModel

class DordaRenSummaryMapper(
    private val dordaRenSummaryEmptyBackgroundSeriesMapper: DordaRenSummaryEmptyBackgroundSeriesMapper,
    private val dordaRenSummaryWithEmptyElementMapper: WithEmptyElementMapper<DordaRenSummaryModel>,
    private val dordaRenSummaryDomainLabelsMapper: DordaRenHourLabelsMapper
) : UiMapper<DordaRenSummaryModel, DordaRenSummaryUiModel>() {
    override fun mapInput(input: DordaRenSummaryModel): DordaRenSummaryUiModel = input.map()

    fun DordaRenSummaryModel.map(): DordaRenSummaryUiModel {
        // Every later step reads summary, so reading the receiver instead would skip that mapper's
        // output.
        val summary = dordaRenSummaryWithEmptyElementMapper.mapInput(this)

        return DordaRenSummaryUiModel(
            summary.motionDetectionWhileAtHomeSeries.scaledValuesByMax(summary.maximumWeekMotionValue),
            summary.awaySeries.toList(),
            summary.motionDetectionWhileAwaySeries.scaledValuesByMax(summary.maximumWeekMotionValue),
            summary.offlineSeries.toList(),
            summary.awaySeries.toList(),
            dordaRenSummaryEmptyBackgroundSeriesMapper.map(summary).toList(),
            dordaRenSummaryDomainLabelsMapper.map(summary)
        )
    }

    /**
     * Divides by max, e.g. 3 over 6 gives 0.5; a zero max yields zero for every value.
     */
    private fun Collection<Float>.scaledValuesByMax(max: Float): List<Float> =
        map { value -> if (max == 0f) 0f else value / max }
}
