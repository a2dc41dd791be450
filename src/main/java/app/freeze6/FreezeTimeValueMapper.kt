/*
 * Converts a millisecond time of day into a UI time value with hours 0 to 23, minutes and a
 * period, always marked as user set.
 */
package app.freeze6

import app.freeze.TimePeriods
import app.freeze.TimeValueUiModel
import galnotro.GalnoTroProvider

/**
 * 시간 값(milliseconds)을 UI에서 사용하기 위한 TimeValue로 변환하는 매퍼
 */
class FreezeTimeValueMapper(private var freezeTimeIntervalToDescriptionMapper: FreezeIntervalFormatter, private val calendarInformationProvider: GalnoTroProvider) {
    
    fun toTimeValue(time: Float): TimeValueUiModel {
        // If the constants are 1000, 60, 60 and 24, then 52,200,000 ms gives 14.5 % 24, truncated
        // to hour 14. The next line gives 870 % 60, or 30 minutes.
        val hours = (time / (DateTimeConstants.MILLISECONDS_PER_SECOND * DateTimeConstants.SECONDS_PER_MINUTE * DateTimeConstants.MINUTES_PER_HOUR) % DateTimeConstants.HOURS_PER_DAY).toInt()
        val minutes = (time / (DateTimeConstants.MILLISECONDS_PER_SECOND * DateTimeConstants.SECONDS_PER_MINUTE) % DateTimeConstants.MINUTES_PER_HOUR).toInt()
        // The hour stays in 24-hour form; only the period marks 12 and above as afternoon.
        val period = if (hours >= 12) {
            TimePeriods.AfternoonPeriod
        } else {
            TimePeriods.MorningPeriod
        }
        return TimeValueUiModel(
            hours = hours,
            minutes = minutes,
            timePeriod = period,
            isUserSet = true
        )
    }
}
