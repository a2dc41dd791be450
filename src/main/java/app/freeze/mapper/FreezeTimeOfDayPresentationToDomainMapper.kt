/*
 * Converts a presentation time value to the domain time-of-day model, copying hours and minutes
 * and delegating the AM/PM period to the injected period mapper.
 */
package app.freeze.mapper

import freeze.presentation.TimeValuePresentationModel
import app.freeze2.TimeIntervalDomainModel as FreezeTimeOfDayDomainModel

import mapper.DomainMapper

class FreezeTimeOfDayPresentationToDomainMapper(
    private val twelveHourPeriodPresentationToDomainMapper: TwelveHourPeriodPresentationToDomainMapper
) : DomainMapper<TimeValuePresentationModel, FreezeTimeOfDayDomainModel>() {

    override fun map(
        input: TimeValuePresentationModel
    ): FreezeTimeOfDayDomainModel {
        // Hours are not converted back to 24-hour form; for example, 13:45 parsed by
        // FreezeTimeParser arrives as hour 1, minute 45, period PM.
        return FreezeTimeOfDayDomainModel(
            hour = input.hours,
            minute = input.minutes,
            period = twelveHourPeriodPresentationToDomainMapper.toDomain(input.timePeriod)
        )
    }
}
