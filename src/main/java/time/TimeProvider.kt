/*
 * Wraps the system clock with conversions between instants, wall-clock times in named zones and
 * whole counts of a time unit. Every method reads the clock at call time, so two calls see
 * slightly different nows. Zone ids go through TimeZone.of, which throws on an unknown id.
 */
package time

import app.time.providers.CurrentLocalDateTimeProvider
import time.CurrentTimeProvider
import kotlinx.datetime.Clock
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atStartOfDayIn
import kotlinx.datetime.plus
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime
import kotlinx.datetime.until

@Deprecated("Do not add new logic here. Use appropriate mappers or create private methods for time conversion instead")
class TimeProvider : CurrentTimeProvider, CurrentLocalDateTimeProvider {

    /**
     * Treats the local date-time as UTC, so the count is positive when it lies ahead of now and
     * negative when it lies behind.
     */
    fun localDateTimeToUnits(localDateTime: LocalDateTime, timeUnit: DateTimeUnit.TimeBased): Long {
        val now = Clock.System.now()
        val localDateTimeInUtc = localDateTime.toInstant(TimeZone.UTC)

        return now.until(localDateTimeInUtc, timeUnit)
    }

    override fun getCurrentEpoch(): Long {
        return getNow().toEpochMilliseconds()
    }

    override fun getLocalDateTimeIn(locationTimeZone: String): LocalDateTime {
        val targetTimeZone = TimeZone.of(locationTimeZone)
        val epoch = getNow()
        return epoch.toLocalDateTime(targetTimeZone)
    }

    override fun getInstantIn(locationTimezone: String): Instant {
        val targetTimeZone = TimeZone.of(locationTimezone)
        val localDateTime = getNow().toLocalDateTime(targetTimeZone)
        return localDateTime.toInstant(targetTimeZone)
    }

    /**
     * Follows the same sign rule: a past epoch gives a negative count, which ElapsedTimeCalculator
     * turns positive with abs.
     */
    fun convertToUnits(epochTimeMillis: Long, timeUnit: DateTimeUnit.TimeBased): Long {
        return Clock.System.now().until(Instant.fromEpochMilliseconds(epochTimeMillis), timeUnit)
    }

    fun getNow(): Instant {
        return Clock.System.now()
    }

    /**
     * Takes today's date as seen in that zone, not in UTC, and asks the zone when that date
     * begins.
     */
    fun getStartOfDayIn(locationTimezone: String): Instant {
        val targetTimeZone = TimeZone.of(locationTimezone)
        return Clock.System.now().toLocalDateTime(targetTimeZone).date.atStartOfDayIn(targetTimeZone)
    }

    // Seconds left until the start of the next day in the system time zone.
    fun getDstShiftSeconds(): Int {
        val zone = TimeZone.currentSystemDefault()
        val currentInstant = getInstantIn(zone.id)
        val startOfDay = getStartOfDayIn(zone.id)

        // Uses the next calendar day's real start, so 23- or 25-hour DST days are handled.
        val nextStartOfDay = startOfDay.toLocalDateTime(zone).date.plus(1, DateTimeUnit.DAY).atStartOfDayIn(zone)
        // inWholeSeconds drops any fraction; e.g. at 23:59:30.8 on a 24-hour day the difference is
        // 29.2 seconds, which returns 29.
        return (nextStartOfDay - currentInstant).inWholeSeconds.toInt()
    }
}
