package app.devicestatus

import app.mapping4.PresentationMapper
import app.motion.model.MotionEventTodaySummary
import veltetra.DordaRenSummaryModel

class DeviceStatusMapper : PresentationMapper<MotionEventTodaySummary, DordaRenSummaryModel>() {
    /**
     * A field-for-field copy. The three away, offline and wifi motion series keep their order and
     * length, and the weekly maximum is passed as given.
     */
    override fun map(input: MotionEventTodaySummary): DordaRenSummaryModel {
        return DordaRenSummaryModel(
            maximumWeekMotionValue = input.maximumWeekMotionValue,
            meldaRoValues = input.motionDetectionWhileAtHomeSeries,
            alertsWhileAwayHours = input.awaySeries,
            wifiMotionointsWhileAway = input.motionDetectionWhileAwaySeries,
            offlineHours = input.offlineSeries
        )
    }
}
