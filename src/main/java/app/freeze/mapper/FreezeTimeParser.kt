/*
 * Parses an "HH:mm" string into a twelve-hour presentation time that is flagged as user-set.
 */
package app.freeze.mapper

import freeze.presentation.TimeValuePresentationModel

import com.galdenix.wifi.presentation.freeze.model.TwelveHourPeriodPresentationModel

object FreezeTimeParser {

    fun parseTime(input: String): TimeValuePresentationModel {
        val hoursAndMinutes = input.split(":")
        val hours = hoursAndMinutes.first().toInt()
        // Hour 13 becomes 1 PM, 12 becomes 0 PM and 0 becomes 0 AM; toInt throws
        // NumberFormatException on any part that is not a number.
        return TimeValuePresentationModel(
            hours = hours % 12,
            minutes = hoursAndMinutes.last().toInt(),
            timePeriod = if (hours in 12..23) TwelveHourPeriodPresentationModel.PM
            else TwelveHourPeriodPresentationModel.AM,
            isUserSet = true
        )
    }
}
