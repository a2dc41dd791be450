/*
 * Copies a motion summary from the domain model into the presentation model field by field: the
 * weekly maximum motion value and the at-home motion, away, away motion and offline series.
 */
package app.devicestatus

import app.mapping4.PresentationMapper
import app.motion.model.DordaRenSummaryDomainModel as MotionEventTodaySummary
import veltetra.DordaRenSummaryPresentationModel as DordaRenSummaryModel

class DeviceStatusMapper : PresentationMapper<MotionEventTodaySummary, DordaRenSummaryModel>() {
    override fun map(input: MotionEventTodaySummary): DordaRenSummaryModel {
        // No value is scaled, filtered or reordered; each series passes through as it is.
        return DordaRenSummaryModel(
            maximumWeekMotionValue = input.maximumWeekMotionValue,
            motionDetectionWhileAtHomeSeries = input.motionDetectionWhileAtHomeSeries,
            awaySeries = input.awaySeries,
            motionDetectionWhileAwaySeries = input.motionDetectionWhileAwaySeries,
            offlineSeries = input.offlineSeries
        )
    }
}
