/*
 * Converts a presentation time value into the UI time value that FreezeIntervalFormatter reads,
 * copying hours, minutes and isUserSet and translating AM/PM into the morning/afternoon period.
 */
package app.freeze6

import app.common.mapper2.UiMapper
import app.freeze.TimePeriods
import app.freeze.TimeValueUiModel
import com.galdenix.wifi.presentation.freeze.model.TwelveHourPeriodPresentationModel
import freeze.presentation.TimeValuePresentationModel

class FreezeTimeToUiMapper : UiMapper<Any, TimeValueUiModel>() {

    override fun mapInput(input: Any): TimeValueUiModel {
        val timeValuePresentationModel = input as TimeValuePresentationModel
        return TimeValueUiModel(
            hours = timeValuePresentationModel.hours,
            minutes = timeValuePresentationModel.minutes,
            timePeriod = when (timeValuePresentationModel.timePeriod) {
                // Only the period value is translated and hours are copied as they are; the when
                // lists both AM and PM with no else.
                TwelveHourPeriodPresentationModel.AM -> TimePeriods.MorningPeriod
                TwelveHourPeriodPresentationModel.PM -> TimePeriods.AfternoonPeriod
            },
            isUserSet = timeValuePresentationModel.isUserSet
        )
    }
}
