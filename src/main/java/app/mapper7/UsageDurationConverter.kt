package app.mapper7

import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import app.domain.LteUsageEvent
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime

class UsageDurationConverter {
    // Reads the millis as a UTC wall-clock time, moves that wall-clock time from the
    // source zone to the destination zone and returns it again as UTC millis.
    fun convertEpochMillis(
        epochMillis: Long,
        sourceTimeZone: TimeZone,
        destinationTimeZone: TimeZone,
    ): Long {
        // The result moves by the offset between the zones. For example, with source UTC+2 and
        // destination UTC, 12:00 UTC in gives 10:00 UTC out.
        return Instant
            .fromEpochMilliseconds(epochMillis)
            .toLocalDateTime(timeZone = TimeZone.UTC)
            .toInstant(timeZone = sourceTimeZone)
            .toLocalDateTime(timeZone = destinationTimeZone)
            .toInstant(timeZone = TimeZone.UTC)
            .toEpochMilliseconds()
    }

    // Converts a duration with different timezones.
    fun convertDuration(
        lteUsageDuration: LteUsageEvent,
        sourceTimeZone: TimeZone,
        destinationTimeZone: TimeZone,
    ): LteUsageEvent {
        // Start and end are converted one by one, so a transition between them can change the
        // length.
        return LteUsageEvent(
            start = convertEpochMillis(
                epochMillis = lteUsageDuration.start,
                sourceTimeZone = sourceTimeZone,
                destinationTimeZone = destinationTimeZone,
            ),
            end = convertEpochMillis(
                epochMillis = lteUsageDuration.end,
                sourceTimeZone = sourceTimeZone,
                destinationTimeZone = destinationTimeZone,
            ),
        )
    }
}
