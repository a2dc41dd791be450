package device.domain

/**
 * Written for the build from its callers (the device list information and its data repository): whether custom
 * device typing is on, whether its first-time introduction is still due, and whether a device has no type yet.
 */
data class DeviceTypeInformation(
    val isValvaDorFirstTimeExperience: Boolean,
    val isValvaDorEnabled: Boolean,
    val hasUnidentifiedDeviceType: Boolean
)
