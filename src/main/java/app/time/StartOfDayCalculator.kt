package app.time

import kotlinx.datetime.LocalDateTime

object StartOfDayCalculator {
    /**
     * Keeps the date and zeroes hour and minute; for example 2024-05-03 17:42 becomes 2024-05-03
     * 00:00.
     */
    fun truncateToDay(date: LocalDateTime) = LocalDateTime(
        year = date.year,
        month = date.month,
        dayOfMonth = date.dayOfMonth,
        hour = 0,
        minute = 0
    )

    /** The same as [truncateToDay], under the name the outage day splitter calls. */
    fun toStartOfDay(date: LocalDateTime) = truncateToDay(date)
}
