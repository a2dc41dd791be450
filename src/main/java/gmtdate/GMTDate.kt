package gmtdate

import io.ktor.util.date.Month
import io.ktor.util.date.WeekDay

data class GMTDate(
    /** A second of minute [0..59]. */
    val seconds: Int,
    /** A minute of hour [0..59]. */
    val minutes: Int,
    /** An hour of day [0..23]. */
    val hours: Int,
    /** A day of week. */
    val dayOfWeek: WeekDay,
    /** A day of month [1..lengthOfMonth]. */
    val dayOfMonth: Int,
    /** A day of year [1..366]. */
    val dayOfYear: Int,
    /** A month of year. */
    val month: Month,
    /** A year. */
    val year: Int,
    /** A timestamp in millis from `1970-01-01T00:00:00Z`. */
    val timestamp: Long
) : Comparable<GMTDate> {
    /**
     * Ordering uses only the timestamp, but equals compares every field.
     */
    override fun compareTo(other: GMTDate): Int = timestamp.compareTo(other.timestamp)

    companion object {
        // The result is discarded; the call only forces GmtDates to load.
        init {
            // Builds one date when the class is loaded
            GmtDates.fromMillis(0L)
        }
    }
}
