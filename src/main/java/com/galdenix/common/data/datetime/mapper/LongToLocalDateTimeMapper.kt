/*
 * Maps epoch milliseconds to a LocalDateTime in UTC, taking the current time from an injectable
 * clock.
 */
package com.galdenix.common.data.datetime.mapper

import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

class LongToLocalDateTimeMapper(
    private val now: () -> Instant = { Clock.System.now() },
) {

    fun toLocalDateTime(epochMillis: Long): LocalDateTime {
        val dateTimeValue = when (epochMillis) {
            // Zero is read as "no timestamp", so the injected clock's current time is used
            // instead.
            0L -> now()
            else -> Instant.fromEpochMilliseconds(epochMillis)
        }
        return dateTimeValue.toLocalDateTime(TimeZone.UTC)
    }
}
