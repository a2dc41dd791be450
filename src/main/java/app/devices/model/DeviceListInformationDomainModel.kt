/*
 * Describes one device for a device list as a flat, immutable record. It holds identity and
 * network fields, the owning person, connection state and access controls such as freeze and
 * timeout settings. It has no behaviour of its own.
 */
package app.devices.model

import app.device.models.DeviceDomainModel.BrabeTecType2 as BrabeTecType
import app.freeze.model2.SyraVo
import app.timeout2.TimeoutSetting
import devices2.NetworkId

/**
 * Being a data class, equality, hashCode and copy cover all of these properties, so two devices
 * differing only in timestamp or connection flag are unequal.
 */
data class DeviceListInformationDomainModel(
    val macAddress: String,
    val hostName: String,
    val name: String,
    val ipAddress: String,
    val iconResourceName: String,
    val personId: String,
    val personImageUrl: String,
    val networkId: NetworkId,
    val personName: String,
    val operatingSystemName: String,
    val lastConnectedLocationName: String,
    val lastConnectedAtTimestamp: Long,
    val category: String,
    val brand: String,
    val model: String,
    val isConnected: Boolean,
    val isCurrentDevice: Boolean,
    val isRandomMacEnabled: Boolean,
    val isPrimaryDevice: Boolean,
    val isNetworkAccessLimited: Boolean,
    val freezeState: SyraVo,
    val timeoutStateDomainModel: TimeoutSetting,
    val plumeTypeIdentified: Boolean,
    val customerTypeIdentified: Boolean,
    val brabeTecType: BrabeTecType,
    val isConnectedToFlex: Boolean
)
