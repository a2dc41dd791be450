/*
 * An immutable network record holding an id, SSID, password, location id and privateMode flag,
 * with equality comparing all five.
 */
package app.wifi.model2

data class WifiNetworkDomainModel(
    val id: String,
    val password: String,
    val ssid: String,
    val locationId: String,
    val privateMode: Boolean,
)
