/*
 * Converts epoch milliseconds plus a zone ID into a LocalDateTime. Default holds one Calendar for
 * its whole life, and every call overwrites it. The zone lookup and the field extraction are
 * injectable lambdas.
 */
package com.galdenix.timeformat.ui

import java.time.LocalDateTime
import java.util.Calendar
import java.util.TimeZone

interface TimestampToLocalDateTimeMapper {
    fun toLocalDateTime(timestamp: Long, timeZone: String): LocalDateTime

    class Default(
        private val timeZoneProvider: (String) -> TimeZone = { TimeZone.getTimeZone(it) },
        private val localDateTimeProvider: (Calendar) -> LocalDateTime = { calendar ->
            LocalDateTime.of(
                calendar[Calendar.YEAR],
                calendar[Calendar.MONTH] + 1,
                calendar[Calendar.DAY_OF_MONTH],
                calendar[Calendar.HOUR_OF_DAY],
                calendar[Calendar.MINUTE]
            )
        },
    ) : TimestampToLocalDateTimeMapper {
        // Shared across calls, so each conversion depends on setting both the instant and the zone
        // before reading fields.
        private val calendar: Calendar = Calendar.getInstance()

        override fun toLocalDateTime(
            timestamp: Long,
            timeZone: String
        ): LocalDateTime {
            // Passes the stored collaborators through to the private helper, which leaves the
            // conversion steps in one place.
            return localDateTime(timestamp, timeZone, calendar, timeZoneProvider, localDateTimeProvider)
        }

        private fun localDateTime(
            timestamp: Long,
            timeZone: String,
            calendar: Calendar,
            timeZoneProvider: (String) -> TimeZone,
            localDateTimeProvider: (Calendar) -> LocalDateTime
        ): LocalDateTime {
            calendar.timeInMillis = timestamp
            // Changing the zone keeps the instant and recomputes the fields. With the default
            // provider, an unknown ID resolves to GMT, following TimeZone.getTimeZone.
            calendar.timeZone = timeZoneProvider(timeZone)
            return localDateTimeProvider(calendar)
        }
    }
}
