/*
 * Serializable Wi-Fi network API model in which only enable may be absent and then becomes null,
 * while every other field is required.
 */
package app.wifi.serialization

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.galdenix.wifi.data.wifinetwork.model.employee.DravaToWifiNetworkApiModel")
data class DravaToWifiNetworkApiModel(
    val networkId: String,
    val vapType: String,
    val enable: Boolean? = null,
    val encryptionKey: String,
    val ssid: String,
    val brabeTec:String,
    val wpaMode: String
)
