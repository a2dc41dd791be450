package app.lte.presentation

import app.mapping4.PresentationMapper
import lte.usage.LteDeviceDataUsageHistory
import network.domain.DeviceUsagesResult

class LteDeviceUsageListMapper(
    private val lteDeviceUsageDomainToPresentationMapper: LteDeviceUsageMapper
) : PresentationMapper<DeviceUsagesResult, LteDeviceDataUsageHistory>() {
    override fun map(input: DeviceUsagesResult): LteDeviceDataUsageHistory {
        // Usages are converted first and then sorted busiest first with DescendingValueComparator; an empty list
        // gives an empty history with the same time bounds.
        val deviceUsages = input.deviceUsages.map(lteDeviceUsageDomainToPresentationMapper::toPresentation)
            .sortedWith(DescendingValueComparator<Any>())

        return LteDeviceDataUsageHistory(
            startTimeInMilliseconds = input.startTimeInMilliseconds,
            endTimeInMilliseconds = input.endTimeInMilliseconds,
            deviceUsages = deviceUsages
        )
    }
}
