package app.mapper7

import app.datetime.TimeZoneValue
import app.domain.LteUsageEvent
import mapper.DomainMapper as DependencyProvider
import app.remote.UsageDurationApiModel
import app.time.CurrentTimeProvider
import app.util.toInstant

internal class UsageDurationMapper(
    private val currentTimeProvider: CurrentTimeProvider,
) : DependencyProvider<
        UsageDurationApiModel,
        LteUsageEvent>() {
    /**
     * Start and end times are read as UTC.
     */
    override fun map(input: UsageDurationApiModel): LteUsageEvent {
        return LteUsageEvent(
            start = input.startTime.toInstant(
                timeZone = TimeZoneValue.UTC,
            ).toEpochMillis(),
            end = input.endTime?.toInstant(
                timeZone = TimeZoneValue.UTC,
            )?.toEpochMillis() ?: currentTimeProvider.currentTimeMillis(),
        )
    }
}
