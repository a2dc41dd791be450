package lte.mapper

import app.domain.LteDeviceStatusDataModel
import app.domain.LteServiceState
import mapper.DomainMapper
import network.domain.LteConnectionState
import network.domain.LteConnectionStatus
import network.domain.LteDeviceDataUsage
import network.domain.LteSignalStrength

internal class LteDeviceStatusDataToDomainMapper(
    private val lteDeviceDataUsageDataToDomainMapper:
        LteDeviceDataUsageDataToDomainMapper,
    private val lteConnectionStatusDataToDomainMapper:
        LteConnectionStatusDataToDomainMapper
) : DomainMapper() {

    /**
     * Every service state other than ServiceAvailable with LTE enabled gives Disabled, so usage
     * data is dropped in those cases.
     */
    override fun mapToDomain(input: Any): LteConnectionState {
        val lteDeviceStatusDataModel = input as LteDeviceStatusDataModel
        return when (val lteServiceState = lteDeviceStatusDataModel.lteServiceState) {
            LteServiceState.Checking,
            LteServiceState.Disabled,
            LteServiceState.Idle,
            LteServiceState.Unknown,
            -> {
                LteConnectionState.Disabled
            }
            is LteServiceState.ServiceAvailable -> {
                if (lteServiceState.isLteEnabled) {
                    val lteDeviceDataUsageList = lteDeviceStatusDataModel
                        .deviceDataUsages.map {
                            // Each usage entry is paired with the full device list so the child
                            // mapper can match it to its device.
                            lteDeviceDataUsageDataToDomainMapper.map(
                                LteDeviceDataUsageDataToDomainMapper.DeviceUsageInput(
                                    it, lteDeviceStatusDataModel.devices
                                )
                            ) as LteDeviceDataUsage
                        }

                    // Fills the domain state from the raw signal strength, the usage summary and
                    // the mapped link state.
                    LteConnectionState.Enabled(
                        lteDeviceDataUsageList,
                        lteServiceState.isActive,
                        lteSignalStrength = LteSignalStrength(
                            lteDeviceStatusDataModel.signalStrength
                        ),
                        usageTimeInMilliseconds =
                        lteDeviceStatusDataModel.usageSummary.usageTimeInMilliseconds,
                        usageEventCount =
                        lteDeviceStatusDataModel.usageSummary.numberOfEvents,
                        connectionStatus =
                        lteConnectionStatusDataToDomainMapper.map(lteServiceState.linkState)
                            as LteConnectionStatus?
                    )
                } else {
                    LteConnectionState.Disabled
                }
            }
        }
    }
}
