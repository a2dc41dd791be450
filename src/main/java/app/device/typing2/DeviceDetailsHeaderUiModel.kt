/*
 * Holds the name, status, status text and avatar for a device details header.
 */
package app.device.typing2

data class DeviceDetailsHeaderUiModel(
    val deviceName: String,
    val deviceDetailsState: DeviceStatus,
    val deviceStatus: String,
    val profileImage: ProfileImage,
    val isDeviceStatusVisibility: Boolean
)
