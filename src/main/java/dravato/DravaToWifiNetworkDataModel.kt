/*
 * Holds one Wi-Fi network's id, SSID, password and enabled flag as plain values.
 */
package dravato

data class DravaToWifiNetworkDataModel(

    val networkId: String,


    val ssid: String,


    val password: String,


    val isEnabled: Boolean
)
