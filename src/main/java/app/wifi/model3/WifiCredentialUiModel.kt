/*
 * Display data for a Wi-Fi credential and its connected-device count.
 */
package app.wifi.model3

data class WifiCredentialUiModel(
    val ssid: String,
    val password: String,
    val connectedDevicesCount: Int,
)
