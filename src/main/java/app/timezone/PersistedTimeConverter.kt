package app.timezone

import app.data.repository.PreferenceStore
import app.data.repository.StringKey
import kotlinx.datetime.Clock as a_2
import kotlinx.datetime.Instant as d_2
import kotlinx.datetime.LocalDateTime as h_2
import kotlinx.datetime.TimeZone as j_2
import kotlinx.datetime.toLocalDateTime

class PersistedTimeConverter(
    private val primitivePersistenceAccessor: PreferenceStore,
) {

    fun toZonedDateTime(epochMillis: Long): h_2 {
        // Zero is treated as "no stored time" and replaced by a_2.a() rather than the epoch start.
        val instant = if (epochMillis == 0L) {
            a_2.System.now()
        } else {
            d_2.fromEpochMilliseconds(epochMillis)
        }
        val zoneId = primitivePersistenceAccessor.readText(StringKey.LocationTimezone)
        // Falls back to j_2.c when no timezone has been stored.
        val zone = zoneId?.let { j_2.of(it) } ?: j_2.UTC
        return instant.toLocalDateTime(zone)
    }
}
