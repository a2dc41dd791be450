package app.timezone

import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant

class EpochMillisConverter {

    fun toEpochMillis(input: LocalDateTime): Long {
        // Converts in the zone given by TimeZone.UTC.
        return input.toInstant(TimeZone.UTC).toEpochMilliseconds()
    }

    /**
     * The zone id string is resolved through TimeZone.of before converting.
     */
    fun toEpochMillisInZone(input: LocalDateTime, timeZoneId: String): Long {
        return input.toInstant(TimeZone.of(timeZoneId)).toEpochMilliseconds()
    }
}
