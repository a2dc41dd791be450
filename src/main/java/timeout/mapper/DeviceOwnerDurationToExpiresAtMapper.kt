package timeout.mapper

import kotlin.time.Duration.Companion.seconds
import time.TimeProvider

/**
 * Turns a timeout's remaining duration into the moment it expires, as the ISO-8601 UTC text the
 * cloud and the persisted timeout state use.
 */
class DeviceOwnerDurationToExpiresAtMapper(
    private val timeProvider: TimeProvider
) {

    fun toExpiresAt(durationInSeconds: Int): String =
        timeProvider.getNow().plus(durationInSeconds.seconds).toString()
}
