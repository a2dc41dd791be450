package model

/**
 * The content profile shown for a device owner on the person details screen; a location shows
 * the household profile, and None means no profile to show.
 */
sealed class DeviceProfileInfo {
    object Adult : DeviceProfileInfo()
    object Kid : DeviceProfileInfo()
    object Teen : DeviceProfileInfo()
    object Household : DeviceProfileInfo()
    object None : DeviceProfileInfo()

    companion object {
        /** The profile of the location owner. */
        val Location: DeviceProfileInfo = Household

        /** The profile before any owner is loaded. */
        val Empty: DeviceProfileInfo = None
    }
}
