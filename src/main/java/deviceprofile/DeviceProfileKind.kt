package deviceprofile

/**
 * The kind of device profile chosen for a new person's device.
 */
sealed class DeviceProfileKind {
    /** The profile a new person's device gets when none is chosen. */
    object Default : DeviceProfileKind()
    object Kid : DeviceProfileKind()
    object Teen : DeviceProfileKind()
    object Household : DeviceProfileKind()
    object Adult : DeviceProfileKind()
}
