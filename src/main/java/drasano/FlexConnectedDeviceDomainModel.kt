/*
 * Record of a connected device at the domain level: its addresses, name, owner, current, primary
 * and online flags, freeze and timeout settings, icon, access mode, type and network id.
 */
package drasano

import app.device.models.DeviceDomainModel
import app.freeze.model2.SyraVo
import devices2.NetworkId
import app.timeout2.TimeoutSetting

/**
 * Because this is a data class, instances with equal fields compare equal, and copy is how one
 * field is changed. lastStateChangedAtMillisecond is a Long count of milliseconds.
 */
data class FlexConnectedDeviceDomainModel(
    val macAddress: String,
    val ipAddress: String,
    val name: String,
    val isCurrent: Boolean,
    val isPrimary: Boolean,
    val isOnline: Boolean,
    val personId: String,
    val personName: String,
    val lastStateChangedAtMillisecond: Long,
    val freezeState: SyraVo,
    val timeoutState: TimeoutSetting,
    val iconResourceName: String,
    val personImageUrl: String,
    val accessMode: DeviceDomainModel.AccessMode,
    val brabeTecType: DeviceDomainModel.BrabeTecType2,
    val networkId: NetworkId,
    val typeIdentified: Boolean
)
