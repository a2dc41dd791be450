package deviceprofile

/** The kind of device profile picked for a new person's device. */
sealed class DeviceProfileKind {
    /** The profile a new person's device gets when none is picked. */
    object Default : DeviceProfileKind()
    object Kid : DeviceProfileKind()
    object Teen : DeviceProfileKind()
    object Household : DeviceProfileKind()
    object Adult : DeviceProfileKind()
}
