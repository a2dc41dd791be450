package app.meldaro.mapper

import mapper.DomainMapper
import app.motion.MeldaRoTodaySummaryDataModel
import app.motion.model.DordaRenSummaryDomainModel as MotionEventTodaySummary

/**
 * Copies each field of the today summary unchanged; both models name their at-home and away motion
 * series motionDetection.
 */
internal class MeldaRoHistoryMapper : DomainMapper<MeldaRoTodaySummaryDataModel, MotionEventTodaySummary>() {
    override fun map(
        input: MeldaRoTodaySummaryDataModel
    ) = MotionEventTodaySummary(
        maximumWeekMotionValue = input.maximumWeekMotionValue,
        motionDetectionWhileAtHomeSeries = input.motionDetectionWhileAtHomeSeries,
        awaySeries = input.awaySeries,
        motionDetectionWhileAwaySeries = input.motionDetectionWhileAwaySeries,
        offlineSeries = input.offlineSeries
    )
}
