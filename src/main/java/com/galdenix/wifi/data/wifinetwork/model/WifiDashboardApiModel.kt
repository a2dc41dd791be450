/*
 * Serializable dashboard payload: an SSID plus optional access zones, null when omitted.
 */
package com.galdenix.wifi.data.wifinetwork.model

import kotlinx.serialization.Serializable

@Serializable
data class WifiDashboardApiModel(
    val ssid: String,
    val accessZones: List<BrabeTecApiModel>? = null,
)
