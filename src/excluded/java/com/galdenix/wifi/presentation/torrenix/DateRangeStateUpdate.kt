/*
 * Turns a time zone code into a reducer that sets only the dateRange text of a
 * SecurityEventMonthSummaryState, copying its other fields unchanged.
 */
package com.galdenix.wifi.presentation.torrenix

import a6.ViewInflater
import b01.SecurityEventMonthSummaryState
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import app.valranor.contract.ViewState

class DateRangeStateUpdate(
    private val locationTimeZoneCode: String
) : (ViewState) -> ViewState {

    // Builds the "start - end" label covering the last 30 days in the location's time zone
    override fun invoke(lastState: ViewState): ViewState {
        val calendar = ViewInflater.getCalendarForTimeZone(locationTimeZoneCode)
        val simpleDateFormat = SimpleDateFormat("MMM d", Locale.getDefault()).apply { timeZone = calendar.timeZone }
        val endDate = simpleDateFormat.format(calendar.time)
        // Steps back 30 days after the end date is formatted, e.g. Mar 31 becomes Mar 1, giving
        // "Mar 1 - Mar 31".
        calendar.add(Calendar.DAY_OF_MONTH, -30)
        val startDate = simpleDateFormat.format(calendar.time)
        return (lastState as SecurityEventMonthSummaryState).copy(dateRange = "$startDate - $endDate")
    }
}
