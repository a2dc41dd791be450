package app.timeperiod

import app.data.repository.PreferenceStore
import app.data.repository.StringKey
import datetime.Clock
import datetime.DateTimeValue
import datetime.LocalDateTimeValue
import datetime.TimeUnits
import datetime.TimeZoneValue
import datetime.minus
import datetime.plus
import java.time.Month
import network.domain.NetworkSpeedHistoryRequest
import time.TimeProvider
import timespan.distance
import timezone.atStartOfDayIn
import timezone.toInstant
import timezone.toLocalDateTime

class PeriodRangeCalculator(
    private val timeProvider: TimeProvider,
    private val primitivePersistenceAccessor: PreferenceStore,
) {

    fun getPeriodStart(
        periodType: NetworkSpeedHistoryRequest,
        periodsToShift: Int,
    ): Long {
        val currentDateTime = getCurrentDateTime()
        return when (periodType) {
            NetworkSpeedHistoryRequest.Year -> {
                // The year is read in the stored location time zone, so near New Year it can
                // differ from the device's year.
                val calendarYear = currentDateTime.toLocalDateTime(getCurrentTimeZone()).year
                LocalDateTimeValue(
                    calendarYear + periodsToShift,
                    Month.JANUARY,
                    1,
                    0,
                    0,
                ).toInstant(getCurrentTimeZone())
            }
            NetworkSpeedHistoryRequest.Month -> {
                currentDateTime.shiftByPeriods(periodsToShift)
            }
        }.toEpoch()
    }

    fun getPeriodEnd(
        periodType: NetworkSpeedHistoryRequest,
        periodsToShift: Int,
    ): Long {
        val currentDateTime = getCurrentDateTime()
        return when (periodType) {
            NetworkSpeedHistoryRequest.Year -> {
                val calendarYear = currentDateTime.toLocalDateTime(getCurrentTimeZone()).year
                val year = calendarYear + periodsToShift
                val yearEnd = LocalDateTimeValue(
                    year,
                    Month.DECEMBER,
                    31,
                    0,
                    0,
                ).toInstant(getCurrentTimeZone())
                // Caps the year end at today's nearest day boundary, so a current-year range does
                // not extend past now.
                minOf(
                    nearestBoundary(
                        yearEnd,
                        null,
                    ),
                    nearestBoundary(
                        getCurrentDateTime(),
                        currentDateTime,
                    ),
                )
            }
            NetworkSpeedHistoryRequest.Month -> {
                // A month period is a fixed 30-day window, not a calendar month.
                val start = currentDateTime.shiftByPeriods(periodsToShift)
                start.plus(
                    value = HISTORY_DAYS,
                    unit = TimeUnits.DAYS,
                    timeZone = getCurrentTimeZone(),
                )
            }
        }.toEpoch()
    }

    private fun DateTimeValue.shiftByPeriods(periods: Int): DateTimeValue {
        val timeZone = getCurrentTimeZone()
        // With periods 0 this goes back 30 days; with -1 it goes back 60. The result is truncated
        // to midnight in the location zone.
        return this
            .minus(
                value = HISTORY_DAYS * (1 - periods),
                unit = TimeUnits.DAYS,
                timeZone = timeZone,
            )
            .toLocalDateTime(timeZone)
            .date
            .atStartOfDayIn(timeZone)
    }

    // Rounds to the closer day boundary, but keeps the day start when the next one would reach the bound
    private fun nearestBoundary(value: DateTimeValue, bound: DateTimeValue?): DateTimeValue {
        // Uses the default zone, not the stored location zone used elsewhere.
        val timeZone = TimeZoneValue.DEFAULT
        val start = value.toLocalDateTime(timeZone).run {
            LocalDateTimeValue(year, month, day, 0, 0).toInstant(timeZone)
        }
        val end = start.plus(
            value = 1,
            unit = TimeUnits.DAYS,
            timeZone = timeZone,
        )
        // Keeps the day start when the next midnight would reach or pass the bound.
        if (bound != null && end >= bound) return start
        // A tie goes to the next midnight; for example 12:00 is 12 hours from both boundaries and
        // rounds up.
        return if (distance(value, end, TimeUnits.HOURS) <= distance(start, value, TimeUnits.HOURS)) end else start
    }

    private fun getCurrentDateTime(): DateTimeValue {
        val timeZone = getCurrentTimeZone()
        // Converting to local time and back keeps the same instant, in the location zone.
        return Clock.now()
            .toLocalDateTime(timeZone)
            .toInstant(timeZone)
    }

    private fun getCurrentTimeZone(): TimeZoneValue {
        return primitivePersistenceAccessor
            .readText(StringKey.LocationTimezone)
            ?.let { TimeZoneValue.parse(it) } ?: TimeZoneValue.DEFAULT
    }

    private companion object {
        private const val DAYS_IN_MONTH = 30
        private const val HISTORY_DAYS = DAYS_IN_MONTH
    }
}
