package device.domain

/**
 * Whether custom device typing is on, whether its first-time introduction is still due, and whether a device
 * has no type yet (the device list information and its data repository).
 */
data class DeviceTypeInformation(
    val isValvaDorFirstTimeExperience: Boolean,
    val isValvaDorEnabled: Boolean,
    val hasUnidentifiedDeviceType: Boolean
)
