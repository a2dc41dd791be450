/*
 * Pairs an owner's device list with an optional primary device MAC address.
 */
package app.device.domain

data class DeviceOwnerDevicesDomainModel(
    val primaryDeviceMacAddress: String?,
    val devices: List<DeviceDomainModel>,
)
