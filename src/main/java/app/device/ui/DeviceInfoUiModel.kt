package app.device.ui

/** A found gateway account as the repository hands it on to DeviceInfoToUiMapper. */
data class DeviceInfoUiModel(
    val locationId: String,
    val deviceNames: List<String>,
    val personId: String,
    val networkName: String,
)
