package app.device.domain

import app.device.models.DeviceDomainModel.AccessMode
import app.freeze.model2.SyraVo
import app.timeout2.TimeoutSetting

/**
 * Written for the build from its caller (DeviceItemMapper, which turns it into the device list's
 * display state; the first commit lacks it): one device of a device owner.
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
