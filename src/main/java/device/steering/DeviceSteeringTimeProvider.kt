package device.steering

import kotlinx.datetime.Clock
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant
import kotlinx.datetime.until

/**
 * Time left until a steering expiry that the cloud sends as a UTC date-time.
 */
class DeviceSteeringTimeProvider(
    private val clock: Clock = Clock.System
) {

    fun timeUntil(time: LocalDateTime, unit: DateTimeUnit.TimeBased): Long =
        clock.now().until(time.toInstant(TimeZone.UTC), unit)
}
