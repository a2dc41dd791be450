/*
 * Holds one device's selection state for a timeout, keyed by MAC address.
 */
package app.timeout

data class DeviceTimeoutDomainModel(
    val macAddress: String,
    val imageUrl: String,
    val isSelected: Boolean
)
