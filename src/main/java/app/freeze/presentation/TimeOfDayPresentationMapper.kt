/*
 * Converts a domain time of day into the presentation time value. It copies the hour and minute
 * unchanged and translates the AM or PM period one to one.
 */
package app.freeze.presentation

import app.freeze2.TimeIntervalDomainModel as TimeOfDayDomainModel
import com.galdenix.wifi.domain.freeze.model.TwelveHourPeriodDomainModel
import app.mapping4.PresentationMapper
import com.galdenix.wifi.presentation.freeze.model.TwelveHourPeriodPresentationModel
import freeze.presentation.TimeValuePresentationModel

class TimeOfDayPresentationMapper : PresentationMapper<Any, Any>() {
    override fun map(input: Any): Any {
        return (input as TimeOfDayDomainModel).let {
            // Marked user-set, so intervals built from these values pass the start and end checks
            // in isValid.
            TimeValuePresentationModel(
                hours = it.hour,
                minutes = it.minute,
                timePeriod = when (it.period) {
                    TwelveHourPeriodDomainModel.AM -> TwelveHourPeriodPresentationModel.AM
                    TwelveHourPeriodDomainModel.PM -> TwelveHourPeriodPresentationModel.PM
                },
                isUserSet = true
            )
        }
    }
}
