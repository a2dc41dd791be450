/*
 * Serializable pair of SSID and WPA mode; the mode is read and written under the serialized key
 * "encryption", not its property name.
 */
package secure

import com.galdenix.wifi.data.wifinetwork.model.WpaModeApiModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.galdenix.wifi.data.wifinetwork.model.secure.MonitorControlModeNetworkApiModel")
data class MonitorControlModeNetworkApiModel(
    val ssid: String,
    @SerialName("encryption") val wpaMode: WpaModeApiModel,
)
