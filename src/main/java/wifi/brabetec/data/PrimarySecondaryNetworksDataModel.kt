/*
 * Non-null counterpart of the network pair, where every field must be supplied.
 */
package wifi.brabetec.data

data class PrimarySecondaryNetworksDataModel(
    val wpa3Ssid: String,
    val wpa3EncryptionKey: String,
    val wpa3SsidEnable: Boolean,
    val wpa2Ssid: String,
    val wpa2SsidEnable: Boolean
)
