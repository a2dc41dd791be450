package app.timezone

import kotlinx.datetime.LocalDateTime as h_2
import kotlinx.datetime.TimeZone as j_2
import kotlinx.datetime.toInstant

class EpochMillisConverter {

    fun toEpochMillis(input: h_2): Long {
        // Converts in the zone given by j_2.c.
        return input.toInstant(j_2.UTC).toEpochMilliseconds()
    }

    /**
     * The zone id string is resolved through j_2.b.b before converting.
     */
    fun toEpochMillisInZone(input: h_2, timeZoneId: String): Long {
        return input.toInstant(j_2.of(timeZoneId)).toEpochMilliseconds()
    }
}
