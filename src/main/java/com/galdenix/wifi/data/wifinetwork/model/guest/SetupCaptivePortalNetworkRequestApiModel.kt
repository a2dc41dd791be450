/*
 * Serializable setup request for a captive-portal network, in which every field is required and
 * none is nullable or defaulted.
 */
package com.galdenix.wifi.data.wifinetwork.model.guest

import com.galdenix.common.data.wifinetwork.model.guest.BandwidthLimitApiModel
import kotlinx.serialization.Serializable

@Serializable
class SetupCaptivePortalNetworkRequestApiModel(
    val ssid: String,
    val enable: Boolean,
    val bandwidthLimit: BandwidthLimitApiModel
)
