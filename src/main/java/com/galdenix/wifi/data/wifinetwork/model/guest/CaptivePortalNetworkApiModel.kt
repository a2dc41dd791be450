/*
 * Serializable API model of a captive-portal network. Because enable and bandwidthLimit default to
 * null, decoding accepts input without them, while the other fields are required.
 */
package com.galdenix.wifi.data.wifinetwork.model.guest

import com.galdenix.common.data.wifinetwork.model.guest.BandwidthLimitApiModel
import kotlinx.serialization.Serializable

@Serializable
class CaptivePortalNetworkApiModel(
    val networkId: String,
    val vapType: String,
    val ssid: String,
    val enable: Boolean? = null,
    val wpaMode: String,
    val bandwidthLimit: BandwidthLimitApiModel? = null,
)
