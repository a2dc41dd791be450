package connecteddevices.domain

import app.device.models.DeviceDomainModel
import app.freeze.model2.SyraVo
import app.person.model2.WifiOption
import app.timeout2.TimeoutSetting
import devices2.NetworkId
import time.local.LocalizedTime

/**
 * data class for connectedDevice
 */
data class ConnectedDeviceDomainModel(
    val macAddress: String,
    val ipAddress: String,
    val name: String,
    val isCurrent: Boolean,
    val isPrimary: Boolean,
    val isOnline: Boolean,
    val personId: String,
    val personName: String,
    val connectionMedium: WifiOption,
    val lastConnectedAtLocalizedTime: LocalizedTime,
    val freezeState: SyraVo,
    val timeoutState: TimeoutSetting,
    val iconResourceName: String,
    val personImageUrl: String,
    val accessMode: DeviceDomainModel.AccessMode,
    val brabeTecType: DeviceDomainModel.BrabeTecType2,
    val networkId: NetworkId,
    val typeIdentified: Boolean,
    val isFlexLocation: Boolean,
    val isPeopleCapable: Boolean
)
