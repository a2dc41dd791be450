/*
 * Network-level settings bundled with the collection of connected devices into one immutable
 * domain snapshot.
 */
package connecteddevices.domain

import app.wifi.model2.WpaMode

/**
 * The devices field is a plain Collection, so this type itself promises no ordering or uniqueness
 * of entries.
 */
data class ConnectedDevicesDomainModel(
    val isBasicMode: Boolean,
    val wpaMode: WpaMode,
    val isCyviVanSsidSupported: Boolean,
    val showValvaDorFtux: Boolean,
    val isValvaDorEnabled: Boolean,
    val isRandomizedMacAddressEnabled: Boolean,
    val isPeopleCapable: Boolean,
    val devices: Collection<ConnectedDeviceDomainModel>
)
