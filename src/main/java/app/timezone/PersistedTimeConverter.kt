package app.timezone

import app.data.repository.PreferenceStore
import app.data.repository.StringKey
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

class PersistedTimeConverter(
    private val primitivePersistenceAccessor: PreferenceStore,
) {

    fun toZonedDateTime(epochMillis: Long): LocalDateTime {
        // Zero is treated as "no stored time" and replaced by Clock.System.now() rather than the epoch start.
        val instant = if (epochMillis == 0L) {
            Clock.System.now()
        } else {
            Instant.fromEpochMilliseconds(epochMillis)
        }
        val zoneId = primitivePersistenceAccessor.readText(StringKey.LocationTimezone)
        // Falls back to TimeZone.UTC when no timezone has been stored.
        val zone = zoneId?.let { TimeZone.of(it) } ?: TimeZone.UTC
        return instant.toLocalDateTime(zone)
    }
}
