/*
 * Wi-Fi setup request body; only networkId has a default (an empty string), so the other three
 * arguments are required.
 */
package com.galdenix.wifi.data.wifinetwork.model

import kotlinx.serialization.Serializable

@Serializable
class SetupWiFiRequestApiModel(
    val networkId: String? = "",
    val ssid: String,
    val encryptionKey: String,
    val wpaMode: WpaModeApiModel?
)
