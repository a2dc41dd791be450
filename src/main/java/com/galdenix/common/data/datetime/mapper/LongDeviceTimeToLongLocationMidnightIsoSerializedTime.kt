/*
 * Converts an epoch-millisecond timestamp into an ISO-8601 instant string for 23:59:59 on the same
 * calendar day, in the time zone the geo-IP repository reports. The suspend map call fetches the
 * zone ID, works out the local date, rebuilds that date at its last second and converts it back to
 * an instant.
 */
package com.galdenix.common.data.datetime.mapper

import geoip.GeoIpRepository
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime

class LongDeviceTimeToLongLocationMidnightIsoSerializedTime(
    private val geoIpRepository: GeoIpRepository
) {

    suspend fun map(timeMillis: Long): String {
        // TimeZone.of throws if the repository returns an ID it cannot resolve.
        val timeZone = TimeZone.of(geoIpRepository.locationTimeZone())
        val localDateTime = Instant.fromEpochMilliseconds(timeMillis).toLocalDateTime(timeZone)
        // Last second of the same day in the location's time zone
        val midnightLocalDateTime = LocalDateTime(
            year = localDateTime.year,
            monthNumber = localDateTime.monthNumber,
            dayOfMonth = localDateTime.dayOfMonth,
            hour = 23,
            minute = 59,
            second = 59,
        )
        // Instant.toString prints UTC with a trailing Z, so in UTC+2 the local 23:59:59 comes out
        // as 21:59:59Z.
        return midnightLocalDateTime.toInstant(timeZone).toString()
    }
}
