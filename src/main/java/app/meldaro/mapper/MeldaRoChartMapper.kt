/*
 * Converts a week summary data model, such as the one MeldaRoHeatmapMapper builds, into the domain
 * model by copying all six fields unchanged.
 */
package app.meldaro.mapper

import mapper.DomainMapper
import app.motion.MeldaRoWeekSummaryDataModel
import app.motion.model.MeldaRoWeekSummary

internal class MeldaRoChartMapper : DomainMapper<MeldaRoWeekSummaryDataModel, MeldaRoWeekSummary>() {
    /**
     * Nothing is transformed or checked, so empty or uneven series reach the chart as they are.
     */
    override fun map(
        input: MeldaRoWeekSummaryDataModel
    ) = MeldaRoWeekSummary(
        maximumWeekMotionValue = input.maximumWeekMotionValue,
        motionDetectedWhileAtHomeSeries = input.motionDetectedWhileAtHomeSeries,
        motionNotDetectedWhileAtHomeSeries = input.motionNotDetectedWhileAtHomeSeries,
        motionDetectedWhileAwaySeries = input.motionDetectedWhileAwaySeries,
        awaySeries = input.awaySeries,
        offlineSeries = input.offlineSeries
    )
}
