/*
 * Serializable network record that combines an SSID and password with a location id, key index,
 * private flag and WPA mode.
 */
package secure

import com.galdenix.wifi.data.wifinetwork.model.WpaModeApiModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The password is read and written under the serialized key "encryptionKey".
 */
@Serializable
@SerialName("com.galdenix.wifi.data.wifinetwork.model.secure.WifiNetworkApiModel")
data class WifiNetworkApiModel(
    val id: String,
    @SerialName("encryptionKey") val password: String,
    val ssid: String,
    val masterKeyIndex: Int,
    val locationId: String,
    val privateMode: Boolean,
    val wpaMode: WpaModeApiModel,
)
