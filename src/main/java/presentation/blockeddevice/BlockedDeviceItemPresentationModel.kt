/*
 * Immutable holder of one blocked device's addresses, icon name, image URL and name.
 */
package presentation.blockeddevice

data class BlockedDeviceItemPresentationModel(
    val macAddress: String,
    val ipAddress: String,
    val deviceIconResourceName: String,
    val personImageUrl: String,
    val name: String
)
