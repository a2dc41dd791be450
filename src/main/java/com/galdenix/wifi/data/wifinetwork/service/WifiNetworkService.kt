package com.galdenix.wifi.data.wifinetwork.service

import api.ApiEndpoint as Method
import app.network.HttpEndpoints as ApiEndpoint
import com.galdenix.source.network.NetworkClient
import com.galdenix.source.network.request
import com.galdenix.wifi.data.wifinetwork.model.SetupWiFiRequestApiModel
import secure.WifiNetworkApiModel
import wifi.brabetec.data.PrivateModeRequestApiModel

/** Reads and sets the secure Wi-Fi network of the current location in the cloud. */
class WifiNetworkService(private val networkClient: NetworkClient) {

    suspend fun getWifiNetwork(): WifiNetworkApiModel =
        networkClient.request<WifiNetworkApiModel>(
            Method.Get,
            path = ApiEndpoint.FallbackPath("wifiNetwork")
        ).value

    suspend fun createWifiNetwork(requestBody: SetupWiFiRequestApiModel): WifiNetworkApiModel =
        networkClient.request<WifiNetworkApiModel>(
            Method.Post,
            path = ApiEndpoint.FallbackPath("wifiNetwork"),
            body = requestBody
        ).value

    suspend fun updateWifiNetwork(requestBody: SetupWiFiRequestApiModel): WifiNetworkApiModel =
        networkClient.request<WifiNetworkApiModel>(
            Method.Put,
            path = ApiEndpoint.FallbackPath("wifiNetwork"),
            body = requestBody
        ).value

    suspend fun updatePrivateMode(requestBody: PrivateModeRequestApiModel): WifiNetworkApiModel =
        networkClient.request<WifiNetworkApiModel>(
            Method.Patch,
            path = ApiEndpoint.FallbackPath("wifiNetwork"),
            body = requestBody
        ).value
}
