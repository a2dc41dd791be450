package app.timezone

import app.data.repository.PreferenceStore
import app.data.repository.StringKey
import rk1.a_2
import rk1.d_2
import kotlinx.datetime.LocalDateTime as h_2
import rk1.j_2

class PersistedTimeConverter(
    private val primitivePersistenceAccessor: PreferenceStore,
) {

    fun toZonedDateTime(epochMillis: Long): h_2 {
        // Zero is treated as "no stored time" and replaced by a_2.a() rather than the epoch start.
        val instant = if (epochMillis == 0L) {
            a_2.a()
        } else {
            d_2.c.a(epochMillis)
        }
        val zoneId = primitivePersistenceAccessor.readText(StringKey.LocationTimezone)
        // Falls back to j_2.c when no timezone has been stored.
        val zone = zoneId?.let { j_2.b.b(it) } ?: j_2.c
        return e.h_2.n(instant, zone)
    }
}
