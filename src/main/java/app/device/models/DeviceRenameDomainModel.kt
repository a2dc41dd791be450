package app.device.models

/**
 * Rename request pairing the device MAC address with the name to apply.
 */
internal data class DeviceRenameDomainModel(
    val macAddress: String,
    val newName: String
)
