/*
 * Serializable form of the WPA3 and WPA2 network pair, with JSON keys set by @SerialName. Only the
 * two enabled flags lack defaults, so decoding needs them present, while the names and key fall
 * back to null.
 */
package wifi.brabetec.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.galdenix.wifi.data.wifinetwork.model.PrimarySecondaryNetworksApiModel")
data class PrimarySecondaryNetworksApiModel(
    @SerialName("wpa3ssid")
    val wpa3Ssid: String? = null,
    @SerialName("wpa3encryptionKey")
    val wpa3EncryptionKey: String? = null,
    @SerialName("wpa3enabled")
    val wpa3SsidEnable: Boolean,
    @SerialName("wpa2ssid")
    val wpa2Ssid: String? = null,
    @SerialName("wpa2enabled")
    val wpa2SsidEnable: Boolean
)
