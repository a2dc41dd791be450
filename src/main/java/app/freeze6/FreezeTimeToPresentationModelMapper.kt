/*
 * Converts a UI time value into a presentation time value, copying hours, minutes and isUserSet
 * unchanged and translating the morning/afternoon period into AM/PM.
 */
package app.freeze6

import app.mapping4.PresentationMapper
import app.freeze.TimePeriods
import app.freeze.TimeValueUiModel
import com.galdenix.wifi.presentation.freeze.model.TwelveHourPeriodPresentationModel
import freeze.presentation.TimeValuePresentationModel

class FreezeTimeToPresentationModelMapper : PresentationMapper<Any, Any>() {

    override fun map(input: Any): Any {
        val timeValuePresentationModel = input as TimeValueUiModel
        return TimeValuePresentationModel(
            hours = timeValuePresentationModel.hours,
            minutes = timeValuePresentationModel.minutes,
            timePeriod = when (timeValuePresentationModel.timePeriod) {
                // The when has no else, so every TimePeriods value must be listed. Hours are not
                // adjusted, so 3 with the afternoon period stays 3 with PM.
                TimePeriods.MorningPeriod -> TwelveHourPeriodPresentationModel.AM
                TimePeriods.AfternoonPeriod -> TwelveHourPeriodPresentationModel.PM
            },
            isUserSet = timeValuePresentationModel.isUserSet
        )
    }
}
