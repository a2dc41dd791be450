/*
 * Turns a twelve-hour time value into milliseconds from midnight as a Float. The injected mapper
 * first converts the hour and AM/PM period to a twenty-four-hour hour, and the result is then
 * clamped and scaled.
 */
package app.freeze6

import app.common.mapper2.UiMapper
import freeze.presentation.TimeValuePresentationModel

class FreezeDurationMapper(
    private val twelveHourToTwentyFourHourPeriodMapper: TwelveHourToTwentyFourHourPeriodMapper
) : UiMapper<Any, Float>() {

    // Converts the clamped time of day into milliseconds.
    override fun mapInput(input: Any): Float {
        val timeValue = (input as TimeValuePresentationModel)
        val twentyFourHour = twelveHourToTwentyFourHourPeriodMapper.map(
            TwelveHourToTwentyFourHourPeriodMapper.MapperInput(
                timeValue.hours,
                timeValue.timePeriod
            )
        )
        // Hours are held in 0..HOURS_PER_DAY and minutes in 0..MINUTES_PER_HOUR. For example, with
        // 60 minutes per hour, 60 seconds per minute and 1000 ms per second, 14:30 gives
        // (14*60+30)*60*1000 = 52,200,000.
        return ((((minOf(DateTimeConstants.HOURS_PER_DAY, maxOf(twentyFourHour, 0))
                * DateTimeConstants.MINUTES_PER_HOUR) + minOf(
            DateTimeConstants.MINUTES_PER_HOUR, maxOf(timeValue.minutes, 0)
        )) * DateTimeConstants.SECONDS_PER_MINUTE)
                * DateTimeConstants.MILLISECONDS_PER_SECOND).toFloat()
    }
}
