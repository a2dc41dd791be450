/*
 * Fetches network optimization data with a GET request to the dashboard path through the shared
 * network client and returns the decoded model.
 */
package com.galdenix.wifi.data.node.datasource.remote

import com.galdenix.source.network.request
import api.ApiEndpoint
import app.network.HttpEndpoints
import com.galdenix.source.network.NetworkClient
import node.model.NetworkOptimizationResponseApiModel as NetworkOptimizationApiModel

class NetworkOptimizationService(private val networkClient: NetworkClient) {

    /**
     * The nullable type argument makes null a possible result, so callers must handle it; only the
     * request result's value is returned.
     */
    suspend fun networkOptimization(): NetworkOptimizationApiModel? =
        networkClient.request<NetworkOptimizationApiModel?>(
            ApiEndpoint.Get,
            path = HttpEndpoints.FallbackPath("appFacade/dashboard"),
        ).value
}
