/*
 * Turns an outage period from the API into an LteUsageEvent in epoch milliseconds, reading both
 * local date-times as UTC.
 */
package app.mapper7

import kotlinx.datetime.TimeZone
import app.domain.LteUsageEvent
import mapper.DomainMapper
import lte.remote.model.IspOutageDurationApiModel as UsageDurationApiModel
import time.CurrentTimeProvider
import kotlinx.datetime.toInstant

class UsageDurationMapper(
    private val currentTimeProvider: CurrentTimeProvider,
) : DomainMapper<
        UsageDurationApiModel,
        LteUsageEvent>() {
    override fun map(input: UsageDurationApiModel): LteUsageEvent {
        // A missing endTime is replaced by CurrentTimeProvider's millis at mapping time, so
        // mapping the same input twice can give different ends.
        return LteUsageEvent(
            start = input.startTime.toInstant(
                timeZone = TimeZone.UTC,
            ).toEpochMilliseconds(),
            end = input.endTime?.toInstant(
                timeZone = TimeZone.UTC,
            )?.toEpochMilliseconds() ?: currentTimeProvider.currentTimeMillis(),
        )
    }
}
