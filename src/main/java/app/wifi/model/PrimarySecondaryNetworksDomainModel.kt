/*
 * Domain settings for paired WPA3 and WPA2 networks, with every field required and non-nullable.
 */
package app.wifi.model

data class PrimarySecondaryNetworksDomainModel(
    val wpa3Ssid: String,
    val wpa3EncryptionKey: String,
    val wpa3SsidEnable: Boolean,
    val wpa2Ssid: String,
    val wpa2SsidEnable: Boolean,
)
