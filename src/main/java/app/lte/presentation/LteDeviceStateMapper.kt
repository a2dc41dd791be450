/*
 * Turns the LTE connection state into the usage state shown to the user. Device rows go through
 * LteDeviceUsageMapper and the status goes through LteStatusMapper. Disabled maps to a plain
 * Disabled. Enabled copies service activity, the signal value, usage time and event count.
 */
package app.lte.presentation

import app.mapping4.PresentationMapper
import lte.usage.CellularDeviceConsumption
import lte.usage.LteUsageState
import network.domain.LteConnectionState

class LteDeviceStateMapper(
    private val lteDeviceUsageDomainToPresentationMapper: LteDeviceUsageMapper,
    private val lteConnectionStatusDomainToPresentationMapper: LteStatusMapper
) : PresentationMapper<LteConnectionState, LteUsageState>() {
    override fun map(input: LteConnectionState): LteUsageState {
        return when (input) {
            is LteConnectionState.Disabled -> LteUsageState.Disabled
            is LteConnectionState.Enabled -> {
                // Logic to pick most active devices are handled here
                val mostActiveDevices = input.deviceUsages.map(lteDeviceUsageDomainToPresentationMapper::toPresentation)
                    .sortedWith(DescendingRankComparator<CellularDeviceConsumption>())
                    .take(1)
                // mostActiveDevices holds at most one entry, the first after sorting with
                // DescendingRankComparator, but the count passed is the full deviceUsages size.
                // Five usages give a one-item list and a count of 5; none give an empty list and
                // 0.
                LteUsageState.Enabled(
                    cellularDevicesUsages = mostActiveDevices,
                    cellularMostActiveDevicesCount = input.deviceUsages.size,
                    isActive = input.isServiceActive,
                    signalStrength = input.signalStrength.value,
                    usageTimeInMilliseconds = input.usageTimeInMilliseconds,
                    numberOfEvents = input.numberOfEvents,
                    lteConnectionStatus = lteConnectionStatusDomainToPresentationMapper.toPresentation(input.lteConnectionStatus)
                )
            }
        }
    }
}
