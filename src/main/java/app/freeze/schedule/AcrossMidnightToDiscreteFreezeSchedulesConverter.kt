/*
 * Walks a collection of schedules and decides, from start time, end time and their AM/PM periods,
 * whether each crosses midnight. Crossing schedules are replaced by the two parts from
 * AcrossMidnightScheduleToTwoSchedulesConverter, and the others pass through as they are. Input
 * order is kept, so the result can hold more entries than the input.
 */
package app.freeze.schedule

import app.freeze.presentation.SyraVoIntervalPresentationModel
import com.galdenix.wifi.presentation.freeze.model.TwelveHourPeriodPresentationModel

class AcrossMidnightToDiscreteFreezeSchedulesConverter(
    private val acrossMidnightScheduleToTwoSchedulesConverter: AcrossMidnightScheduleToTwoSchedulesConverter
) {

    fun convert(schedules: Collection<SyraVoIntervalPresentationModel>): List<SyraVoIntervalPresentationModel> {
        val discreteSchedules = mutableListOf<SyraVoIntervalPresentationModel>()
        schedules.forEach { schedule ->
            val startTime = schedule.startTime
            val endTime = schedule.endTime
            // With the same period, 9:00 AM to 8:00 AM compares 540 against 480 minutes (scaled to
            // milliseconds), so it crosses midnight; an equal start and end does not.
            val isAcrossMidnight = if (startTime.timePeriod == endTime.timePeriod) {
                // Within one period the schedule wraps past midnight when it ends before it starts
                (startTime.hours * 60 + startTime.minutes) * 60 * 1000L >
                    (endTime.hours * 60 + endTime.minutes) * 60 * 1000L
            } else {
                // With different periods, a PM start and AM end crosses midnight, while an AM
                // start and PM end does not.
                startTime.timePeriod != TwelveHourPeriodPresentationModel.AM
            }
            if (isAcrossMidnight) {
                discreteSchedules.addAll(
                    acrossMidnightScheduleToTwoSchedulesConverter.convert(
                        AcrossMidnightScheduleToTwoSchedulesConverter.Input(startTime, endTime, schedule.daysOfTheWeek)
                    )
                )
            } else {
                // The original object is reused, not copied.
                discreteSchedules.add(schedule)
            }
        }
        return discreteSchedules
    }
}
