/*
 * Groups the SSID, encryption key and WPA mode for one WiFi setup request.
 */
package wifi.brabetec.data

import com.galdenix.wifi.data.wifinetwork.model.secure.WpaModeDataModel

data class SetupWiFiRequestDataModel(
    val ssid: String,
    val encryptionKey: String,
    val wpaMode: WpaModeDataModel
)
