package app.device.domain

import app.device.models.DeviceDomainModel.AccessMode
import app.freeze.model2.SyraVo
import app.timeout2.TimeoutSetting

/**
 * One device of a device owner, which DeviceItemMapper turns into the device list's display state.
 */
data class OwnerDeviceDomainModel(
    val macAddress: String,
    val ipAddress: String,
    val name: String,
    val icon: String,
    val personId: String,
    val personImageUrl: String,
    val lastConnectedAtMilliseconds: Long,
    val isConnected: Boolean,
    val isConnectedToFlex: Boolean,
    val isCurrentDevice: Boolean,
    val accessMode: AccessMode,
    val accessShareCount: Int,
    val timeoutState: TimeoutSetting,
    val freezeState: SyraVo
)
