/*
 * Carries a network's id, SSID, password and enabled flag as immutable values.
 */
package app.wifi.model2

data class DravaToWifiNetworkDomainModel(
    val networkId: String,
    val ssid: String,
    val password: String,
    val isEnabled: Boolean,
)
