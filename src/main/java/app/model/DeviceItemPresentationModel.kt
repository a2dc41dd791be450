/*
 * Carries everything one device row shows: identity, network addresses, profile image, connection
 * and timeout state, and capability flags; accessShareCount defaults to zero and isMoreVisible to
 * true, so callers may omit both.
 */
package app.model

data class DeviceItemPresentationModel(
    val macAddress: String,
    val ipAddress: String,
    val profileImageUrl: String,
    val personId: String,
    val icon: String,
    val category: String,
    val brand: String,
    val model: String,
    val name: String,
    val deviceState: DeviceState,
    val accessShareCount: Int = 0,
    val isMoreVisible: Boolean = true,
    val isCurrentDevice: Boolean,
    val showProfileImage: Boolean,
    val timeoutState: DeviceTimeoutState,
    val isConnectedToFlex: Boolean,
    val isPeopleCapable: Boolean,
)
