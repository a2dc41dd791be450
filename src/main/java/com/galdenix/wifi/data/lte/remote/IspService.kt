/*
 * Wraps a NetworkClient so callers can fetch ISP information with a Get request to the dashboard
 * path, or start a speed test with a Post request; each call suspends until its request finishes.
 */
package com.galdenix.wifi.data.lte.remote

import lte.remote.model.IspInformationApiModel
import app.network.HttpEndpoints
import com.galdenix.source.network.request
import com.galdenix.source.network.NetworkClient
import api.ApiEndpoint

class IspService(
    private val networkClient: NetworkClient
) {
    suspend fun ispInformation(): IspInformationApiModel {
        return networkClient.request<IspInformationApiModel>(
            ApiEndpoint.Get,
            path = HttpEndpoints.FallbackPath("appFacade/dashboard"),
        ).value
    }

    /**
     * The Unit value is read and then discarded, so callers get only completion.
     */
    suspend fun startNetworkSpeedTest() {
        networkClient.request<Unit>(
            ApiEndpoint.Post,
            path = HttpEndpoints.FallbackPath("ispSpeedTest"),
        ).value
    }
}
