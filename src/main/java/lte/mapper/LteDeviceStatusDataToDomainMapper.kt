/*
 * Decides whether LTE counts as enabled for a device status snapshot and, if it does, builds the
 * Enabled state from that snapshot. Only a ServiceAvailable state with isLteEnabled set yields
 * Enabled. Every other service state, and ServiceAvailable with LTE switched off, yields Disabled.
 * For Enabled, each per-device usage entry goes through the usage mapper together with the full
 * device list. The link state goes through the connection-status mapper, and its result is cast to
 * LteConnectionStatus, which throws if that mapper returns another type.
 */
package lte.mapper

import app.domain.LteDeviceStatusDataModel
import app.domain.LteServiceState
import mapper.DomainMapper
import network.domain.LteConnectionState
import network.domain.LteConnectionStatus
import lte.mapper.LteDeviceDataUsageMapper as LteDeviceDataUsageDataToDomainMapper
import network.domain.LteSignalStrength

internal class LteDeviceStatusDataToDomainMapper(
    private val lteDeviceDataUsageDataToDomainMapper:
        LteDeviceDataUsageDataToDomainMapper,
    private val lteConnectionStatusDataToDomainMapper:
        LteConnectionStatusDataToDomainMapper
) : DomainMapper<Any, LteConnectionState>() {

    override fun map(input: Any): LteConnectionState {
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
                    // The result keeps the order and the count of deviceDataUsages. An empty list
                    // still gives Enabled, just with no device usages.
                    val lteDeviceDataUsageList = lteDeviceStatusDataModel
                        .deviceDataUsages.map {
                            lteDeviceDataUsageDataToDomainMapper.map(
                                LteDeviceDataUsageDataToDomainMapper.MapperInput(
                                    it, lteDeviceStatusDataModel.devices
                                )
                            )
                        }

                    // The signal strength is wrapped as given, and the usage time and event count
                    // come straight from usageSummary with no rework.
                    LteConnectionState.Enabled(
                        lteDeviceDataUsageList,
                        lteServiceState.isActive,
                        signalStrength = LteSignalStrength(
                            lteDeviceStatusDataModel.signalStrength
                        ),
                        usageTimeInMilliseconds =
                        lteDeviceStatusDataModel.usageSummary.usageTimeInMilliseconds,
                        numberOfEvents =
                        lteDeviceStatusDataModel.usageSummary.numberOfEvents,
                        lteConnectionStatus =
                        lteConnectionStatusDataToDomainMapper.map(lteServiceState.linkState)
                            as LteConnectionStatus
                    )
                } else {
                    LteConnectionState.Disabled
                }
            }
        }
    }
}
