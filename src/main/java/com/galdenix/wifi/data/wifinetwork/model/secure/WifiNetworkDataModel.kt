/*
 * Serializable, mutable record of one wifi network's identity, credentials, key index, location
 * and WPA mode.
 */
package com.galdenix.wifi.data.wifinetwork.model.secure

import kotlinx.serialization.Serializable

@Serializable
class WifiNetworkDataModel(
    var id: String,
    var password: String,
    var ssid: String,
    var masterKeyIndex: Int,
    var locationId: String,
    var privateMode: Boolean,
    val wpaMode: WpaModeDataModel
)
