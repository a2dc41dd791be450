/*
 * Turns each secure, primary/secondary, captive-portal, fronthaul and monitor-mode network
 * operation into one NetworkClient request on a fallback path under wifiNetwork, and returns the
 * response's value. The base wifiNetwork path takes four verbs: GET reads, POST creates, PUT
 * replaces and PATCH sets private mode, and each returns a WifiNetworkApiModel. Collections are
 * read with GET as lists. Single captive-portal and fronthaul networks are addressed through a
 * {networkId} placeholder filled from the caller's argument. The class holds only the client and
 * needs no call order.
 */
package com.galdenix.wifi.data.wifinetwork.service

import api.ApiEndpoint as Method
import app.network.HttpEndpoints
import com.galdenix.source.network.NetworkClient
import com.galdenix.source.network.request
import app.network.request.PathParams as PathParameters
import app.wifi.serialization.DravaToWifiNetworkApiModel
import com.galdenix.wifi.data.wifinetwork.model.SetupWiFiRequestApiModel
import com.galdenix.wifi.data.wifinetwork.model.guest.CaptivePortalNetworkApiModel
import com.galdenix.wifi.data.wifinetwork.model.guest.SetupCaptivePortalNetworkRequestApiModel
import secure.MonitorControlModeNetworkApiModel
import secure.WifiNetworkApiModel
import wifi.brabetec.data.PrimarySecondaryNetworksApiModel
import wifi.brabetec.data.PrimarySecondaryNetworksRequestApiModel
import wifi.brabetec.data.PrivateModeRequestApiModel

/** Reads and sets the secure Wi-Fi network of the current location in the cloud. */
class WifiNetworkService(private val networkClient: NetworkClient) {

    suspend fun getWifiNetwork(): WifiNetworkApiModel =
        networkClient.request<WifiNetworkApiModel>(
            Method.Get,
            path = HttpEndpoints.FallbackPath("wifiNetwork")
        ).value

    /**
     * Creating and replacing share SetupWiFiRequestApiModel; only the verb (POST here, PUT below)
     * tells them apart.
     */
    suspend fun createWifiNetwork(requestBody: SetupWiFiRequestApiModel): WifiNetworkApiModel =
        networkClient.request<WifiNetworkApiModel>(
            Method.Post,
            path = HttpEndpoints.FallbackPath("wifiNetwork"),
            body = requestBody
        ).value

    suspend fun updateWifiNetwork(requestBody: SetupWiFiRequestApiModel): WifiNetworkApiModel =
        networkClient.request<WifiNetworkApiModel>(
            Method.Put,
            path = HttpEndpoints.FallbackPath("wifiNetwork"),
            body = requestBody
        ).value

    /**
     * PATCH sends only the private-mode body to the same path, and the answer is a full
     * WifiNetworkApiModel.
     */
    suspend fun updatePrivateMode(requestBody: PrivateModeRequestApiModel): WifiNetworkApiModel =
        networkClient.request<WifiNetworkApiModel>(
            Method.Patch,
            path = HttpEndpoints.FallbackPath("wifiNetwork"),
            body = requestBody
        ).value

    suspend fun getPrimarySecondaryNetworks(): PrimarySecondaryNetworksApiModel =
        networkClient.request<PrimarySecondaryNetworksApiModel>(
            Method.Get,
            path = HttpEndpoints.FallbackPath("wifiNetwork/primarySecondaryNetworks")
        ).value

    /**
     * PUT sends the primary/secondary request and answers with the same model type that the GET
     * above returns.
     */
    suspend fun updatePrimarySecondaryNetworks(requestBody: PrimarySecondaryNetworksRequestApiModel): PrimarySecondaryNetworksApiModel =
        networkClient.request<PrimarySecondaryNetworksApiModel>(
            Method.Put,
            path = HttpEndpoints.FallbackPath("wifiNetwork/primarySecondaryNetworks"),
            body = requestBody
        ).value

    /**
     * The list is whatever the cloud returns for captivePortalNetworks, which this method calls
     * guest networks.
     */
    suspend fun getGuestWifiNetworks(): List<CaptivePortalNetworkApiModel> =
        networkClient.request<List<CaptivePortalNetworkApiModel>>(
            Method.Get,
            path = HttpEndpoints.FallbackPath("wifiNetwork/captivePortalNetworks")
        ).value

    suspend fun createCaptivePortalNetwork(requestBody: SetupCaptivePortalNetworkRequestApiModel): CaptivePortalNetworkApiModel =
        networkClient.request<CaptivePortalNetworkApiModel>(
            Method.Post,
            path = HttpEndpoints.FallbackPath("wifiNetwork/captivePortalNetworks"),
            body = requestBody
        ).value

    /**
     * The target comes from the networkId argument, not from the body, and fills the {networkId}
     * placeholder.
     */
    suspend fun updateCaptivePortalNetwork(requestBody: SetupCaptivePortalNetworkRequestApiModel, networkId: String): CaptivePortalNetworkApiModel =
        networkClient.request<CaptivePortalNetworkApiModel>(
            Method.Put,
            path = HttpEndpoints.FallbackPath("wifiNetwork/captivePortalNetworks/{networkId}"),
            pathParams = PathParameters("networkId" to networkId),
            body = requestBody
        ).value

    /**
     * Fronthaul networks are read as a list of DravaToWifiNetworkApiModel.
     */
    suspend fun getDravaToWifiNetworks(): List<DravaToWifiNetworkApiModel> =
        networkClient.request<List<DravaToWifiNetworkApiModel>>(
            Method.Get,
            path = HttpEndpoints.FallbackPath("wifiNetwork/fronthauls")
        ).value

    /**
     * Creating a fronthaul reuses the secure network's SetupWiFiRequestApiModel body but answers
     * with a DravaToWifiNetworkApiModel.
     */
    suspend fun createDravaToWifiNetwork(requestBody: SetupWiFiRequestApiModel): DravaToWifiNetworkApiModel =
        networkClient.request<DravaToWifiNetworkApiModel>(
            Method.Post,
            path = HttpEndpoints.FallbackPath("wifiNetwork/fronthauls"),
            body = requestBody
        ).value

    /**
     * As with captive portals, the target network is named in the path by the networkId argument.
     */
    suspend fun updateDravaToWifiNetwork(requestBody: SetupWiFiRequestApiModel, networkId: String): DravaToWifiNetworkApiModel =
        networkClient.request<DravaToWifiNetworkApiModel>(
            Method.Put,
            path = HttpEndpoints.FallbackPath("wifiNetwork/fronthauls/{networkId}"),
            pathParams = PathParameters("networkId" to networkId),
            body = requestBody
        ).value

    /**
     * This is a read despite the name having no verb: a GET on monitorModeNetworks that returns a
     * list.
     */
    suspend fun monitorControlModeWifiNetworks(): List<MonitorControlModeNetworkApiModel> =
        networkClient.request<List<MonitorControlModeNetworkApiModel>>(
            Method.Get,
            path = HttpEndpoints.FallbackPath("wifiNetwork/monitorModeNetworks")
        ).value
}
