package app.time.providers

import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDateTime

/** The current time as seen in a location's time zone (a zone id such as "Europe/Paris"). */
interface CurrentLocalDateTimeProvider {
    fun getLocalDateTimeIn(locationTimeZone: String): LocalDateTime

    fun getInstantIn(locationTimezone: String): Instant

    fun now(locationTimeZone: String): LocalDateTime = getLocalDateTimeIn(locationTimeZone)
}
