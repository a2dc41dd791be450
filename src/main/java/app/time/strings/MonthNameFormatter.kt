/*
 * Maps a month number to its abbreviated name in the device locale by moving one reused Calendar
 * into that month and formatting it. Every call mutates that shared Calendar.
 */
package app.time.strings

import com.galdenix.time.ui.mapper.TimeStampPresentationToUiMapper
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class MonthNameFormatter : TimeStampPresentationToUiMapper.MonthToLocalizedMonthNameMapper {
    private val calendar = Calendar.getInstance()
    override fun getLocalizedMonthName(monthNumber: Int): String {
        val month = localizedMonth()
        // The calendar uses the device's default time zone
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        // The input is 1-based and Calendar months are 0-based, so 3 becomes 2 (March). The day
        // was set to 1 first, so a current date such as the 31st cannot roll a short month into
        // the next.
        calendar.set(Calendar.MONTH, monthNumber - 1)
        return month.format(calendar.time)
    }

    /**
     * A new formatter is built on each call, so the name follows the current default locale, for
     * example "Mar" in English.
     */
    private fun localizedMonth() = SimpleDateFormat("MMM", Locale.getDefault())
}
