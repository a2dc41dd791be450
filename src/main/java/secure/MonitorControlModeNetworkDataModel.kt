/*
 * Unserialized holder of an SSID, a data-layer WPA mode and a password.
 */
package secure

import com.galdenix.wifi.data.wifinetwork.model.secure.WpaModeDataModel

data class MonitorControlModeNetworkDataModel(
    val ssid: String,
    val wpaMode: WpaModeDataModel,
    val password: String,
)
