package app.device.domain

/**
 * A device owner's devices (for DravaFenListMapper and DeviceOwnerDevicesDataRepository) and the
 * MAC address of the owner's primary device, null when the owner has none.
 */
data class OwnerDevicesModel(
    val primaryDeviceMacAddress: String?,
    val devices: List<OwnerDeviceDomainModel>
)
