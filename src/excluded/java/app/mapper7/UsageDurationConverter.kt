package app.mapper7

import app.datetime.DateTimeValue
import app.datetime.TimeZoneValue
import app.domain.LteUsageEvent
import app.util.toInstant
import app.util.toLocalDateTime

internal class UsageDurationConverter {
    // Reads the millis as a UTC wall-clock time, moves that wall-clock time from the
    // source zone to the destination zone and returns it again as UTC millis.
    fun convertEpochMillis(
        epochMillis: Long,
        sourceTimeZone: TimeZoneValue,
        destinationTimeZone: TimeZoneValue,
    ): Long {
        // The result moves by the offset between the zones. For example, with source UTC+2 and
        // destination UTC, 12:00 UTC in gives 10:00 UTC out.
        return DateTimeValue
            .fromEpochMillis(epochMillis)
            .toLocalDateTime(timeZone = TimeZoneValue.UTC)
            .toInstant(timeZone = sourceTimeZone)
            .toLocalDateTime(timeZone = destinationTimeZone)
            .toInstant(timeZone = TimeZoneValue.UTC)
            .toEpochMillis()
    }

    // Converts a duration with different timezones.
    fun convertDuration(
        lteUsageDuration: LteUsageEvent,
        sourceTimeZone: TimeZoneValue,
        destinationTimeZone: TimeZoneValue,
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
