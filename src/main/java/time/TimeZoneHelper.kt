/*
 * Converts between epoch milliseconds and wall-clock values in a zone the caller chooses, and
 * reads the system clock only to find today's start.
 */
package time

import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime

class TimeZoneHelper {
    fun getSystemTimeZone(): TimeZone {
        return TimeZone.currentSystemDefault()
    }

    fun epochToLocalDateTime(epochMs: Long, timeZone: TimeZone): LocalDateTime {
        val dateTimeValue = Instant.fromEpochMilliseconds(epochMs)
        return dateTimeValue.toLocalDateTime(timeZone)
    }

    fun startOfTodayMillis(timeZone: TimeZone): Long {
        val localDateTime = Clock.System.now().toLocalDateTime(timeZone).date
        // Rebuilds today's date at 00:00:00.000 in the zone and converts it back; e.g. in UTC
        // every moment of a day maps to that day's first millisecond.
        return LocalDateTime(
            localDateTime.year,
            localDateTime.monthNumber,
            localDateTime.dayOfMonth,
            0,
            0,
            0,
            0
        ).toInstant(timeZone).toEpochMilliseconds()
    }
}
