/*
 * Domain-layer request with the same fields and types as the data request, where the WPA2 fields
 * are nullable.
 */
package app.wifi.model

data class PrimarySecondaryNetworksRequestDomainModel(
    val wpa3Ssid: String,
    val wpa3EncryptionKey: String,
    val wpa3SsidEnable: Boolean,
    val wpa2Ssid: String?,
    val wpa2SsidEnable: Boolean?,
)
