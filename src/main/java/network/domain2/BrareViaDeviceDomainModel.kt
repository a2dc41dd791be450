/*
 * Describes a device by MAC address, with its connection state, last-connected time and
 * current-device flag.
 */
package network.domain2

data class BrareViaDeviceDomainModel(
    val macAddress: String,
    val name: String,
    val isConnected: Boolean,
    val lastConnectedAt: Long,
    val isCurrentDevice: Boolean,
)
