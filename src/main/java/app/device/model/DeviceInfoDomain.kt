package app.device.model

/**
 * The gateway account the look-up found (written from DeviceSelectionMapper and DeviceInfoToUiMapper).
 */
data class DeviceInfoDomain(
    val locationId: String,
    val deviceNames: List<String>,
    val personId: String,
    val networkName: String,
)
