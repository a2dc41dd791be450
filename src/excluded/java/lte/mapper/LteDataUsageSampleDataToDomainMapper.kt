package lte.mapper

import app.domain.LteUsageEvent
import mapper.DomainMapper
import network.domain.LteDataUsageSample

internal class LteDataUsageSampleDataToDomainMapper : DomainMapper() {

    /**
     * Copies the timestamp and byte count; the cast throws ClassCastException for anything but
     * LteUsageEvent.
     */
    override fun mapToDomain(input: Any): LteDataUsageSample {
        val usageEventData = input as LteUsageEvent

        return LteDataUsageSample(
            timeStampInMilliseconds = usageEventData.timestampInMilliseconds,
            usageInBytes = usageEventData.usageInBytes,
        )
    }
}
