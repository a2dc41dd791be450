package app.lte.presentation

import app.mapping4.PresentationMapper
import lte.usage.LteUsageState
import network.domain.LteConnectionState

class LteDeviceStateMapper(
    private val lteDeviceUsageDomainToPresentationMapper: LteDeviceUsageMapper,
    private val lteConnectionStatusDomainToPresentationMapper: LteStatusMapper
) : PresentationMapper<LteConnectionState, LteUsageState>() {
    override fun map(input: LteConnectionState): LteUsageState {
        // Disabled carries no data; Enabled builds the full usage summary.
        val connectionState = when (input) {
            is LteConnectionState.Disabled -> LteUsageState.Disabled
            is LteConnectionState.Enabled -> {
                // Logic to pick most active devices are handled here
                val mostActiveDevices = input.deviceUsages.map(lteDeviceUsageDomainToPresentationMapper::toPresentation)
                    .sortedWith(MostActiveDeviceComparator())
                    .take(1)
                LteUsageState.Enabled(
                    mostActiveDevices = mostActiveDevices,
                    numberOfActiveDevices = input.deviceUsages.size,
                    isActive = input.isServiceActive,
                    signalLevel = input.signalStrength.value,
                    monthUsage = input.usageTimeInMilliseconds,
                    monthlyAlerts = input.numberOfEvents,
                    connectionStatus = lteConnectionStatusDomainToPresentationMapper.toPresentation(input.lteConnectionStatus)
                )
            }
        }
        return connectionState
    }
}
