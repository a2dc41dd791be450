/*
 * Describes one device in a freeze by its MAC address, display name and icon URL.
 */
package app.freeze2

data class FreezeDeviceDomainModel(
    val deviceMacAddress: String,
    val deviceName: String,
    val deviceIconUrl: String
)
