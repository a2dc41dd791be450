/*
 * Holds one device's MAC address, display name and icon URL for display.
 */
package freeze.ui

data class FreezeDeviceUiModel(
    val deviceMacAddress: String,
    val deviceName: String,
    val deviceIconUrl: String
)
