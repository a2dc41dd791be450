package app.device.domain

/**
 * Written for the build from its callers (DravaFenListMapper, DeviceOwnerDevicesDataRepository; the
 * first commit lacks it): a device owner's devices and the MAC address of the owner's primary
 * device, null when the owner has none.
 */
data class OwnerDevicesModel(
    val primaryDeviceMacAddress: String?,
    val devices: List<OwnerDeviceDomainModel>
)
