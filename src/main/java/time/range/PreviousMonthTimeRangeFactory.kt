/*
 * Builds a range that starts at local midnight on the first day of the current month one year
 * earlier and ends now. Both ends are in epoch milliseconds, and the location's time zone sets the
 * calendar fields.
 */
package time.range

import app.security.format.RatingSource
import com.galdenix.time.ui.mapper.TimeStampPresentationToUiMapper
import network.outage2.TimeRange
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime

class PreviousMonthTimeRangeFactory(
    val currentTimeInstantProvider: RatingSource,
    val locationTimeZoneAccessor: TimeStampPresentationToUiMapper.LocationTimeZoneAccessor,
) {
    fun createPreviousMonthRange(): TimeRange {
        val currentInstant: Instant = currentTimeInstantProvider.source
        // The zone id decides which month and year are read from now, and also the offset used to
        // turn that local midnight back into an instant.
        val timeZoneId = locationTimeZoneAccessor.getTimeZoneId()
        val currentDate: LocalDateTime = currentInstant.toLocalDateTime(
            timeZone = TimeZone.of(zoneId = timeZoneId),
        )
        // Starts on the first day of the current month, one year earlier
        val startTime: Instant = LocalDateTime(
                year = currentDate.year - 1,
                month = currentDate.month,
                dayOfMonth = 1,
                hour = 0,
                minute = 0,
                second = 0,
                nanosecond = 0,
            ).toInstant(
            timeZone = TimeZone.of(zoneId = timeZoneId)
        )
        // For a current time in March of year Y, the start is March 1 of Y minus 1 at 00:00 local.
        // The end reads source again rather than reusing currentInstant, so it can be slightly
        // later than the instant the start came from.
        return TimeRange(
            startTime = startTime.toEpochMilliseconds(),
            endTime = currentTimeInstantProvider.source.toEpochMilliseconds(),
        )
    }
}
