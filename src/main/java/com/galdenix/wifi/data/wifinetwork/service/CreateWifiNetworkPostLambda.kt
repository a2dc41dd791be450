/*
 * Turns a shared NetworkRequest.Builder into a (name, value) callback, where each call adds one
 * header whose name is wrapped in WifiNetworkServiceError.
 */
package com.galdenix.wifi.data.wifinetwork.service

import com.galdenix.source.network.model.NetworkRequest
import app.network.request.CallHeader

internal class CreateWifiNetworkPostLambda(private val builder: NetworkRequest.Builder) :
    Function2<String, String, Unit> {
    override fun invoke(name: String, value: String) {
        builder.addHeader(CallHeader(WifiNetworkServiceError(name), value))
    }
}
