package formatting

import java.text.DateFormat
import java.util.Date

/** Formats an event's time for its row: the date and the time of day, in the device's locale. */
class DateFormatter {

    fun date(timeMillis: Long): String = DateFormat.getDateInstance(DateFormat.MEDIUM).format(Date(timeMillis))

    fun time(timeMillis: Long): String = DateFormat.getTimeInstance(DateFormat.SHORT).format(Date(timeMillis))
}
