package app.wifi.model2

/**
 * Network setup request; wpaMode falls back to WpaMode.Unknown when omitted.
 */
data class SetupWifiRequestDomainModel(
    val ssid: String,
    val encryptionKey: String,
    val wpaMode: WpaMode = WpaMode.Unknown,
)
