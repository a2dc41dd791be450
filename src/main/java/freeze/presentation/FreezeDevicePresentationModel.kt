/*
 * Immutable display data for one device: its MAC address, name and icon URL.
 */
package freeze.presentation

data class FreezeDevicePresentationModel(
    val deviceMacAddress: String,
    val deviceName: String,
    val deviceIconUrl: String,
)
