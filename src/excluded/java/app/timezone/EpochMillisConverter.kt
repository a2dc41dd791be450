package app.timezone

import kotlinx.datetime.LocalDateTime as h_2
import rk1.j_2

class EpochMillisConverter {

    fun toEpochMillis(input: h_2): Long {
        // Converts in the zone given by j_2.c.
        return e.h_2.m(input, j_2.c).g()
    }

    /**
     * The zone id string is resolved through j_2.b.b before converting.
     */
    fun toEpochMillisInZone(input: h_2, timeZoneId: String): Long {
        return e.h_2.m(input, j_2.b.b(timeZoneId)).g()
    }
}
