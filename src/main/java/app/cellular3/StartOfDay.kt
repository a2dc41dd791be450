package app.cellular3

import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atStartOfDayIn
import kotlinx.datetime.toLocalDateTime

/**
 * Start of the local day that contains [epochMillis] in the zone [timeZoneId], in epoch
 * milliseconds.
 */
fun startOfDayInMilliseconds(epochMillis: Long, timeZoneId: String): Long {
    val timeZone = TimeZone.of(timeZoneId)
    return Instant.fromEpochMilliseconds(epochMillis).toLocalDateTime(timeZone).date
        .atStartOfDayIn(timeZone).toEpochMilliseconds()
}
