package app.device.model

/**
 * The gateway account the look-up found, as DeviceSelectionMapper and DeviceInfoToUiMapper read it.
 */
data class DeviceInfoDomain(
    val locationId: String,
    val deviceNames: List<String>,
    val personId: String,
    val networkName: String,
)
