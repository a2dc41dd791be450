package app.meldaro.mapper

import mapper.DomainMapper
import app.motion.MeldaRoTodaySummaryDataModel
import app.motion.model.MotionEventTodaySummary

/**
 * Copies each field of the today summary unchanged; the source names its at-home and away motion
 * series motionDetection while the target names them motionDetected.
 */
internal class MeldaRoHistoryMapper : DomainMapper<MeldaRoTodaySummaryDataModel, MotionEventTodaySummary>() {
    override fun map(
        input: MeldaRoTodaySummaryDataModel
    ) = MotionEventTodaySummary(
        maximumWeekMotionValue = input.maximumWeekMotionValue,
        motionDetectedWhileAtHomeSeries = input.motionDetectionWhileAtHomeSeries,
        awaySeries = input.awaySeries,
        motionDetectedWhileAwaySeries = input.motionDetectionWhileAwaySeries,
        offlineSeries = input.offlineSeries
    )
}
