/*
 * Holds the data for a weekly motion summary graph: weekday labels plus five category series, each
 * a list of float rows. DEFAULT starts with no labels and takes most series from
 * ScheduleTemplates.weeklyFloatRows.
 */
package app.motion4

import app.schedule.ScheduleTemplates

data class MotionEventWeekSummaryGraphPresentationModel(
    val weekdays: List<String>,
    val motionDetectedWhileAtHomeSeries: List<List<Float>>,
    val motionNotDetectedWhileAtHomeSeries: List<List<Float>>,
    val motionDetectedWhileAwaySeries: List<List<Float>>,
    val awaySeries: List<List<Float>>,
    val offlineSeries: List<List<Float>>,
) : ScheduleTemplates() {
    companion object {
        /**
         * Only the at-home, no-motion series is built here, as 7 × 24 = 168 values all set to 1f.
         * The other four series share weeklyFloatRows.
         */
        val DEFAULT = MotionEventWeekSummaryGraphPresentationModel(
            weekdays = listOf(),
            motionDetectedWhileAtHomeSeries = ScheduleTemplates.weeklyFloatRows,
            // 7 days with 24 hourly values each
            motionNotDetectedWhileAtHomeSeries = List(7) { List(24) { 1f } },
            motionDetectedWhileAwaySeries = ScheduleTemplates.weeklyFloatRows,
            awaySeries = ScheduleTemplates.weeklyFloatRows,
            offlineSeries = ScheduleTemplates.weeklyFloatRows,
        )
    }
}
