package app.timezone

import app.freeze6.DateTimeConstants
import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.offsetIn

/**
 * The current difference, in minutes, between the UTC offsets of two time zones.
 */
class TimeZoneOffsetInMinutesProvider {

    fun getOffsetInMinutes(timezone1: TimeZone, timezone2: TimeZone): Int {
        val now = Clock.System.now()
        return (now.offsetIn(timezone1).totalSeconds - now.offsetIn(timezone2).totalSeconds) / DateTimeConstants.SECONDS_PER_MINUTE
    }
}
