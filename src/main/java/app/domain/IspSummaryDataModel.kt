/*
 * Holds a value snapshot of ISP information, speed-check state, access mode, devices and related
 * flags for an ISP summary.
 */
package app.domain

import app.speedtest.model.NetworkSpeedTestState
import com.galdenix.wifi.data.device.model.DeviceDataModel
import network.domain.AccessMode
import network.domain.Period

/**
 * When period is not given, it falls back to Period.DefaultPeriod, and every other field must be
 * supplied.
 */
data class IspSummaryDataModel(
    val ispInformation: IspInformationDataModel,
    val period: Period = Period.DefaultPeriod,
    val isActive: Boolean,
    val currentDeviceMacAddress: String,
    val speedCheckRunningState: NetworkSpeedTestState,
    val hideIspName: Boolean,
    val accessMode: AccessMode,
    val isIspAutoRunSpeedTestEnabled: Boolean,
    val devices: Collection<DeviceDataModel>,
    val isNodeSpeedTestDisabled: Boolean
)
