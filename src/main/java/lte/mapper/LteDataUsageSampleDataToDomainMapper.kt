package lte.mapper

import app.domain.LteUsageEvent
import mapper.DomainMapper
import network.domain.LteUsageDurationDomainModel

class LteDataUsageSampleDataToDomainMapper : DomainMapper<Any, LteUsageDurationDomainModel>() {

    /**
     * Copies the start and the end of one use; the cast throws ClassCastException for anything but
     * LteUsageEvent.
     */
    override fun map(input: Any): LteUsageDurationDomainModel {
        val usageEventData = input as LteUsageEvent

        return LteUsageDurationDomainModel(
            startTimeInMilliseconds = usageEventData.start,
            endTimeInMilliseconds = usageEventData.end,
        )
    }
}
