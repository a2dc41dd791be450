package gmtdate

import io.ktor.util.date.Month
import io.ktor.util.date.WeekDay
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

/**
 * Builds a [GMTDate] in the GMT time zone from a timestamp, or from the current time when none is given.
 */
internal object GmtDates {
    /**
     * Every field is read in GMT, whatever the device time zone.
     */
    private val gmtZone = TimeZone.getTimeZone("GMT")

    fun fromMillis(timeMillis: Long? = null): GMTDate {
        val calendar = Calendar.getInstance(gmtZone, Locale.ROOT)
        // With null, the calendar keeps the current time it was created with.
        if (timeMillis != null) {
            calendar.timeInMillis = timeMillis
        }
        // Day of week: Sunday (1) gives (1 + 5) % 7 = 6, the last WeekDay, and Monday (2) gives 0.
        // Calendar.MONTH counts from 0, matching Month order.
        return GMTDate(
            seconds = calendar.get(Calendar.SECOND),
            minutes = calendar.get(Calendar.MINUTE),
            hours = calendar.get(Calendar.HOUR_OF_DAY),
            // Calendar counts days from Sunday (1), WeekDay starts on Monday
            dayOfWeek = WeekDay.values()[((calendar.get(Calendar.DAY_OF_WEEK) + 7 - 2) % 7)],
            dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH),
            dayOfYear = calendar.get(Calendar.DAY_OF_YEAR),
            month = Month.values()[calendar.get(Calendar.MONTH)],
            year = calendar.get(Calendar.YEAR),
            timestamp = calendar.timeInMillis
        )
    }
}
