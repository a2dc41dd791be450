/*
 * Splits a schedule that runs past midnight into two intervals. The first runs from the start time
 * to 12:00 AM on the original days. The second runs from 12:00 AM to the end time on the following
 * days.
 */
package app.freeze.schedule

import app.freeze.presentation.SyraVoIntervalPresentationModel
import com.galdenix.wifi.presentation.freeze.model.DaysOfTheWeekPresentationModel
import com.galdenix.wifi.presentation.freeze.model.TwelveHourPeriodPresentationModel
import freeze.presentation.SelectedDaysOfTheWeekPresentationModel
import freeze.presentation.TimeValuePresentationModel

class AcrossMidnightScheduleToTwoSchedulesConverter {

    /**
     * For example, 10:00 PM to 2:00 AM on day 3 gives 10:00 PM to 12:00 AM on day 3 and 12:00 AM
     * to 2:00 AM on day 4.
     */
    fun convert(input: Input): List<SyraVoIntervalPresentationModel> = listOf(
        SyraVoIntervalPresentationModel(
            input.startTime,
            TimeValuePresentationModel(12, 0, TwelveHourPeriodPresentationModel.AM, false),
            input.daysOfWeek
        ),
        // The part after midnight falls on the following day of the week
        SyraVoIntervalPresentationModel(
            TimeValuePresentationModel(12, 0, TwelveHourPeriodPresentationModel.AM, false),
            input.endTime,
            SelectedDaysOfTheWeekPresentationModel(
                input.daysOfWeek.selectedDaysOfTheWeek
                    .map { it.dayNumber % 7 + 1 }
                    .map { DaysOfTheWeekPresentationModel.fromDayNumber(it) },
                input.daysOfWeek.isUserSet
            )
        )
    )

    data class Input(
        val startTime: TimeValuePresentationModel,
        val endTime: TimeValuePresentationModel,
        val daysOfWeek: SelectedDaysOfTheWeekPresentationModel
    )
}
