/*
 * Data-layer request in which the WPA3 fields are required but both WPA2 fields may be null.
 */
package app.wifi.model

data class PrimarySecondaryNetworksRequestDataModel(
    val wpa3Ssid: String,
    val wpa3EncryptionKey: String,
    val wpa3SsidEnable: Boolean,
    val wpa2Ssid: String?,
    val wpa2SsidEnable: Boolean?,
)
