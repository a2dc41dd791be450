/*
 * Request body for the network pair. The WPA3 name, key and flag have no defaults and must be
 * given, while both WPA2 fields default to null and callers may leave them out.
 */
package wifi.brabetec.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.galdenix.wifi.data.wifinetwork.model.PrimarySecondaryNetworksRequestApiModel")
data class PrimarySecondaryNetworksRequestApiModel(
    @SerialName("wpa3ssid")
    val wpa3Ssid: String,
    @SerialName("wpa3encryptionKey")
    val wpa3EncryptionKey: String,
    @SerialName("wpa3enabled")
    val wpa3SsidEnable: Boolean,
    @SerialName("wpa2ssid")
    val wpa2Ssid: String? = null,
    @SerialName("wpa2enabled")
    val wpa2SsidEnable: Boolean? = null
)
