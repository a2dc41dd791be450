/*
 * Gives the instant a set number of seconds after now, in the stored location timezone, as a
 * string.
 */
package app.timeout6

import app.data.repository.PreferenceStore
import app.data.repository.StringKey
import time.TimeProvider
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class TimeoutFormatter(
    private val timeProvider: TimeProvider,
    private val primitivePersistenceAccessor: PreferenceStore
) {
    /**
     * With no timezone stored, the result is ""; with one, 3600 gives the current instant there
     * plus one hour.
     */
    fun formatTimeout(seconds: Int) = primitivePersistenceAccessor.readText(StringKey.LocationTimezone)?.let { timeZone ->
        timeProvider
            .getInstantIn(timeZone)
            .plus(seconds.toDuration(DurationUnit.SECONDS)).toString()
    } ?: ""
}
