/*
 * Turns epoch-millisecond timestamps into display strings and answers relative-time questions
 * about them. Each calendar comparison converts both the event and now() to local date-times in
 * one zone. That zone is resolved lazily from the LocationTimeZoneAccessor and cached. Subclasses
 * supply formatValue, which formatSafely wraps. Each nested TimeFormat renders a LocalDateTime
 * that format or formatInTimeZone has already converted from the instant.
 */
package com.galdenix.time.ui.mapper

import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.TimeZone
import kotlinx.datetime.daysUntil
import kotlinx.datetime.number
import kotlinx.datetime.plus
import kotlin.time.DurationUnit
import kotlin.time.ExperimentalTime
import app.security.format.RatingSource
import app.security.format.LabelFormatter
import kotlinx.datetime.toLocalDateTime

abstract class TimeStampPresentationToUiMapper(
    private val locationTimeZoneAccessor: LocationTimeZoneAccessor,
    private val currentTimeInstantProvider: RatingSource
) {

    abstract fun formatValue(epochMilli: Long): String

    /**
     * Resolved once on first use and cached. An ID that TimeZone rejects falls back to the
     * device's local zone.
     */
    private val _currentTimeZone: TimeZone by lazy {
        try {
            TimeZone.of(locationTimeZoneAccessor.getTimeZoneId())
        } catch (e: IllegalArgumentException) {
            TimeZone.currentSystemDefault()
        }
    }

    fun now(): Instant {
        return currentTimeInstantProvider.getSource()
    }

    fun fromEpochMillis(epochMilli: Long): Instant {
        return Instant.fromEpochMilliseconds(epochMilli)
    }

    @ExperimentalTime
    fun minutesUntil(epochMilli: Long): Int {
        val eventInstant = fromEpochMillis(epochMilli)
        // The difference is now minus the event, so an event five minutes ago gives 5 and a future
        // event gives a negative count.
        return (now() - eventInstant).toInt(DurationUnit.MINUTES)
    }

    // True when the event's date is the day after today.
    fun isTomorrow(epochMilli: Long): Boolean {
        // Both dates are taken in the location zone. Comparing calendar dates, not time spans,
        // makes 23:59 tomorrow count while 00:01 the day after does not.
        val eventDate = fromEpochMillis(epochMilli).toLocalDateTime(getCurrentTimeZone()).date
        val tomorrow = now().toLocalDateTime(getCurrentTimeZone()).date.plus(1, DateTimeUnit.DAY)
        return eventDate == tomorrow
    }

    @ExperimentalTime
    fun isWithinMinute(epochMilli: Long): Boolean {
        val seconds = (now() - fromEpochMillis(epochMilli)).toInt(DurationUnit.SECONDS)
        // Only events from zero to sixty seconds in the past pass, both ends included; any future
        // event gives a negative count and fails.
        return seconds in 0..60
    }

    fun formatSafely(epochMilli: Long): String {
        return try {
            formatValue(epochMilli)
        } catch (e: Throwable) {
            // Any Throwable from the subclass, errors included, is rethrown as a plain Exception
            // with the original as its cause.
            throw Exception("Could not map ${Long::class.simpleName}", e)
        }
    }

    fun format(epochMilli: Long, pattern: TimeFormat): String {
        // Renders in the cached location zone; formatInTimeZone takes any other zone.
        return formatInTimeZone(epochMilli, getCurrentTimeZone(), pattern)
    }

    fun formatInTimeZone(epochMilli: Long, timeZone: TimeZone, pattern: TimeFormat): String {
        val eventDateTime = fromEpochMillis(epochMilli).toLocalDateTime(timeZone)
        return pattern.format(eventDateTime)
    }

    fun formatTime(epochMilli: Long, is12HourFormatActive: Boolean): String {
        // The flag picks one of the two hour-minute formats, and the chosen one renders in the
        // location zone.
        return if (is12HourFormatActive) {
            TimeFormat.HourMinuteFormat
        } else {
            TimeFormat.HourMinuteAmPmFormat
        }.let {
            format(epochMilli, it)
        }
    }

    fun formatTimeWithDay(
        epochMilli: Long,
        is12HourFormatActive: Boolean,
        dateTimeToDayOfWeekMapper: DateTimeToDayOfWeekMapper
    ): String {
        return if (is12HourFormatActive) {
            TimeFormat.HoursMinutesDay(dateTimeToDayOfWeekMapper)
        } else {
            TimeFormat.HoursMinutesAmPmDay(dateTimeToDayOfWeekMapper)
        }.let {
            format(epochMilli, it)
        }
    }

    fun getCurrentTimeZone(): TimeZone {
        return _currentTimeZone
    }

    sealed class TimeFormat {
        abstract fun format(localDateTime: LocalDateTime): String

        /**
         * Pads only the minute to two digits: 5 becomes "05", 42 stays "42".
         */
        fun LocalDateTime.pad(): String =
            if (minute < 10) "0${minute}" else minute.toString()

        /**
         * Hour 13 gives 1, 23 gives 11 and midnight 0 gives 12; hours 1 through 12 are kept as
         * they are.
         */
        fun LocalDateTime.hoursAs12h(): String =
            (if (hour > 12) "${hour - 12}" else if (hour == 0) "12" else hour).toString()

        object HourMinuteFormat : TimeFormat() {
            override fun format(localDateTime: LocalDateTime): String {
                // The hour is not padded, so 9:05 renders as "9:05" and 21:05 as "21:05".
                return "${localDateTime.hour}:${localDateTime.pad()}"
            }
        }

        object HourMinuteAmPmFormat : TimeFormat() {
            override fun format(localDateTime: LocalDateTime): String {
                // The suffix follows the 24-hour value: 12:30 gives "12:30 pm" and 0:30 gives
                // "12:30 am".
                return "${localDateTime.hoursAs12h()}:${localDateTime.pad()} ${if (localDateTime.hour >= 12) "pm" else "am"}"
            }
        }

        data class HoursMinutesAmPmDay(private val dateTimeToDayOfWeekMapper: DateTimeToDayOfWeekMapper) : TimeFormat() {
            override fun format(localDateTime: LocalDateTime): String {
                val dayOfWeek = dateTimeToDayOfWeekMapper.format(localDateTime)
                val hoursMinutes = "${localDateTime.hoursAs12h()}:${localDateTime.pad()} ${if (localDateTime.hour >= 12) "pm" else "am"}"
                // The day name follows the time, as in "1:05 pm, " plus the mapper's output.
                return "$hoursMinutes, $dayOfWeek"
            }
        }

        data class HoursMinutesDay(private val dateTimeToDayOfWeekMapper: DateTimeToDayOfWeekMapper) : TimeFormat() {
            override fun format(localDateTime: LocalDateTime): String {
                val dayOfWeek = dateTimeToDayOfWeekMapper.format(localDateTime)
                val hoursMinutes = "${localDateTime.hour}:${localDateTime.pad()}"
                return "$hoursMinutes, $dayOfWeek"
            }
        }

        data class StandardDate(private val localizedDateProvider: LabelFormatter) : TimeFormat() {
            override fun format(localDateTime: LocalDateTime): String {
                val monthNumber = localDateTime.monthNumber
                // Keeps only the year's last two digits as the label passed with day and month
                // number to formatRangeLabel.
                val label = localDateTime.year.toString().takeLast(2)

                return localizedDateProvider.formatRangeLabel(
                    localDateTime.dayOfMonth,
                    monthNumber,
                    label
                )
            }
        }

        data class ShortDate(
            private val monthToLocalizedMonthNameMapper: MonthToLocalizedMonthNameMapper,
            private val localizedDateProvider: LabelFormatter
        ) : TimeFormat() {
            override fun format(localDateTime: LocalDateTime): String {
                val day = localDateTime.dayOfMonth
                // kotlinx.datetime numbers months 1 for January through 12 for December.
                val month = monthToLocalizedMonthNameMapper.getLocalizedMonthName(
                    month = localDateTime.month.number
                )
                return localizedDateProvider.formatLabel(day, month)
            }
        }

        data class DayOfTheWeek(private val dateTimeToDayOfWeekMapper: DateTimeToDayOfWeekMapper) :
            TimeFormat() {
            override fun format(localDateTime: LocalDateTime): String {
                return dateTimeToDayOfWeekMapper.format(localDateTime)
            }
        }

        object DayOfMonthFormat : TimeFormat() {
            override fun format(localDateTime: LocalDateTime): String {
                return localDateTime.year.toString()
            }
        }
    }

    fun isWithinSameWeek(epochMilli: Long): Boolean {
        val eventDateTime = fromEpochMillis(epochMilli).toLocalDateTime(getCurrentTimeZone())
        val currentDateTime = now().toLocalDateTime(getCurrentTimeZone())

        // Year and month must match, and today's day of month must be fewer than seven past the
        // event's. With the event on the 3rd, today the 9th gives 6 and passes, while today the
        // 10th gives 7 and fails. Later days in the same month give a negative difference and
        // pass, and an earlier month never matches.
        return (eventDateTime.year == currentDateTime.year &&
                eventDateTime.monthNumber == currentDateTime.monthNumber &&
                currentDateTime.dayOfMonth - eventDateTime.dayOfMonth < 7)
    }

    fun hasDayDifference(epochMilli: Long, difference: Int): Boolean {
        val epochDuration = fromEpochMillis(epochMilli).toLocalDateTime(getCurrentTimeZone()).date
        val currentDuration = now().toLocalDateTime(getCurrentTimeZone()).date

        // daysUntil counts from the event date to today, so a difference of 1 matches yesterday, 0
        // today and -1 tomorrow.
        return epochDuration.daysUntil(currentDuration) == difference
    }

    fun isFuture(epochMilli: Long): Boolean {
        // The event must be strictly later than now; one at exactly the current instant is not
        // future.
        return fromEpochMillis(epochMilli) > now()
    }

    fun isWithinLastWeek(epochMilli: Long): Boolean {
        val epochDateTime = fromEpochMillis(epochMilli).toLocalDateTime(
            getCurrentTimeZone()
        ).date
        val currentDateTime = now().toLocalDateTime(getCurrentTimeZone()).date
        // This counts days from today to the event date. Today and every past date give zero or
        // less and pass, and a future date passes only up to six days ahead.
        return currentDateTime.daysUntil(epochDateTime) < 7
    }

    interface DateTimeToDayOfWeekMapper {
        /**
         * Receives a zone-free LocalDateTime; within this class it is the one format or
         * formatInTimeZone already converted.
         */
        fun format(eventDateTime: LocalDateTime): String
    }

    interface MonthToLocalizedMonthNameMapper {
        fun getLocalizedMonthName(month: Int): String
    }

    interface LocationTimeZoneAccessor {
        /**
         * Read when the zone is first needed and then cached, so later changes to the returned ID
         * don't reach this instance.
         */
        fun getTimeZoneId(): String
    }
}
