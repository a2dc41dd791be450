/*
 * Formats a freeze interval as "start - end". Twelve- or twenty-four-hour output is chosen from
 * the device's DateFormat setting each time it is called. Both format methods read the same
 * TimeValueUiModel fields: hours, minutes and the morning/afternoon period.
 */
package app.freeze6

import android.content.Context
import android.text.format.DateFormat
import app.freeze.TimePeriods
import app.freeze.TimeValueUiModel

class FreezeIntervalFormatter(
    private val context: Context
) {

    fun formatInterval(input: MapperInput): String {
        val (freezeIntervalStart, freezeIntervalEnd) = input
        return if(DateFormat.is24HourFormat(context)){
            formatTwentyFourHourTime(freezeIntervalStart) + " - " + formatTwentyFourHourTime(freezeIntervalEnd)
        } else {
            formatTwelveHourTime(freezeIntervalStart) + " - " + formatTwelveHourTime(freezeIntervalEnd)
        }
    }

    fun formatTwelveHourTime(timeValue: TimeValueUiModel): String {
        val hours = timeValue.hours
        return buildString {
            // Hour 0 prints as 12, so hour 0, minute 5, morning reads "12:05" followed by the
            // period's display name.
            append(if (hours == 0) hours + 12 else hours)
            append(':')
            // Minutes take two digits, so 5 minutes reads "05".
            append(timeValue.minutes.toString().padStart(2, '0'))
            append(' ')
            append(timeValue.timePeriod.displayName())
        }
    }

    fun formatTwentyFourHourTime(timeValue: TimeValueUiModel): String {
        // Converts from twelve-hour values: 12 AM becomes 0, 9 AM stays 9, 12 PM stays 12 and 3 PM
        // becomes 15. Hours are not padded, so the result reads "9:05", not "09:05".
        val hours = if (timeValue.timePeriod == TimePeriods.MorningPeriod) {
            timeValue.hours % 12
        } else {
            timeValue.hours % 12 + 12
        }
        return "$hours:${timeValue.minutes.toString().padStart(2, '0')}"
    }

    data class MapperInput(
        val freezeIntervalStart: TimeValueUiModel,
        val freezeIntervalEnd: TimeValueUiModel
    )
}
