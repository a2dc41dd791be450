/*
 * Computes start and end times in epoch milliseconds for a speed history window, either a calendar
 * year or a thirty-day block, shifted from now by a count of periods. Each public call reads the
 * clock and the stored location time zone afresh, falling back to the system zone. Year ends are
 * clamped to the start of today by day-boundary rounding, so the current year never ends in the
 * future.
 */
package app.timeperiod

import app.data.repository.PreferenceStore
import app.data.repository.StringKey
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.TimeZone
import kotlinx.datetime.minus
import kotlinx.datetime.plus
import java.time.Month
import app.domain.NetworkSpeedHistoryRequestModel as NetworkSpeedHistoryRequest
import time.TimeProvider
import kotlinx.datetime.until
import kotlinx.datetime.atStartOfDayIn
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime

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
            // The start is the first instant of the calendar year offset by periodsToShift; for
            // example, -1 gives midnight on January 1 of last year.
            NetworkSpeedHistoryRequest.Yearly -> {
                val calendarYear = currentDateTime.toLocalDateTime(getCurrentTimeZone()).year
                LocalDateTime(
                    calendarYear + periodsToShift,
                    Month.JANUARY,
                    1,
                    0,
                    0,
                ).toInstant(getCurrentTimeZone())
            }
            NetworkSpeedHistoryRequest.Last30Days -> {
                currentDateTime.shiftByPeriods(periodsToShift)
            }
        }.toEpochMilliseconds()
    }

    fun getPeriodEnd(
        periodType: NetworkSpeedHistoryRequest,
        periodsToShift: Int,
    ): Long {
        val currentDateTime = getCurrentDateTime()
        return when (periodType) {
            NetworkSpeedHistoryRequest.Yearly -> {
                val calendarYear = currentDateTime.toLocalDateTime(getCurrentTimeZone()).year
                val year = calendarYear + periodsToShift
                val yearEnd = LocalDateTime(
                    year,
                    Month.DECEMBER,
                    31,
                    0,
                    0,
                ).toInstant(getCurrentTimeZone())
                // For a past year the first value wins: a midnight rounds to itself, giving the
                // start of December 31. The second call passes now as both value and bound, so the
                // next midnight is always past the bound and it yields the start of today, which
                // becomes the end for the current year.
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
            NetworkSpeedHistoryRequest.Last30Days -> {
                // With periodsToShift 0, the window runs from midnight thirty days ago up to
                // today's midnight; with -1 it covers the thirty days before that.
                val start = currentDateTime.shiftByPeriods(periodsToShift)
                start.plus(
                    value = HISTORY_DAYS,
                    unit = DateTimeUnit.DAY,
                    timeZone = getCurrentTimeZone(),
                )
            }
        }.toEpochMilliseconds()
    }

    private fun Instant.shiftByPeriods(periods: Int): Instant {
        val timeZone = getCurrentTimeZone()
        // Goes back 30 × (1 − periods) days, then snaps to the start of that day: periods 0 steps
        // back 30 days, -1 steps back 60, and 1 stays on today.
        return this
            .minus(
                value = HISTORY_DAYS * (1 - periods),
                unit = DateTimeUnit.DAY,
                timeZone = timeZone,
            )
            .toLocalDateTime(timeZone)
            .date
            .atStartOfDayIn(timeZone)
    }

    // Rounds to the closer day boundary, but keeps the day start when the next one would reach the bound
    private fun nearestBoundary(value: Instant, bound: Instant?): Instant {
        // Works in the system default zone, not the stored one, so when the two differ the
        // boundaries are system-zone midnights.
        val timeZone = TimeZone.currentSystemDefault()
        val start = value.toLocalDateTime(timeZone).run {
            LocalDateTime(year, month, dayOfMonth, 0, 0).toInstant(timeZone)
        }
        val end = start.plus(
            value = 1,
            unit = DateTimeUnit.DAY,
            timeZone = timeZone,
        )
        // When the next midnight reaches the bound, the day start is kept, so the result never
        // moves past the bound.
        if (bound != null && end >= bound) return start
        // Ties round up: at 12:00 both gaps are 12 hours and end is chosen, while at 09:00 the
        // gaps are 15 and 9 hours, so start is kept.
        return if (value.until(end, DateTimeUnit.HOUR) <= start.until(value, DateTimeUnit.HOUR)) end else start
    }

    private fun getCurrentDateTime(): Instant {
        val timeZone = getCurrentTimeZone()
        return Clock.System.now()
            .toLocalDateTime(timeZone)
            .toInstant(timeZone)
    }

    private fun getCurrentTimeZone(): TimeZone {
        // A stored id that TimeZone.of cannot parse throws rather than falling back; the system
        // default applies only when nothing is stored.
        return primitivePersistenceAccessor
            .readText(StringKey.LocationTimezone)
            ?.let { TimeZone.of(it) } ?: TimeZone.currentSystemDefault()
    }

    private companion object {
        /**
         * Both the backward shift and the Last30Days window length use this value, so changing it
         * resizes both together.
         */
        private const val DAYS_IN_MONTH = 30
        private const val HISTORY_DAYS = DAYS_IN_MONTH
    }
}
