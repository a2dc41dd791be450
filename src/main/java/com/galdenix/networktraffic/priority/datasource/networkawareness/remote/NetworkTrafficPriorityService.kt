/*
 * Sends the network traffic priority enablement setting to the backend as a PUT request, with the
 * given request model as the body; the caller gets nothing back.
 */
package com.galdenix.networktraffic.priority.datasource.networkawareness.remote

import com.galdenix.networktraffic.priority.datasource.networkawareness.model.EnableNetworkTrafficPriorityRequestApiModel
import com.galdenix.source.network.NetworkClient
import api.ApiEndpoint
import app.network.HttpEndpoints
import com.galdenix.source.network.request

/**
 * Relative path for the enablement call, passed to HttpEndpoints.FallbackPath.
 */
internal const val ENDPOINT_CONFIGURE_ENABLE_NETWORK_TRAFFIC_PRIORITY = "config/appQoe"

/**
 * API for configuring app qoe enablement
 */
internal class NetworkTrafficPriorityService(private val networkClient: NetworkClient) {

    /**
     * Suspends until the network client's request call returns.
     */
    suspend fun updatePriorityEnablement(requestBody: EnableNetworkTrafficPriorityRequestApiModel) {
        // With the Unit type argument, no response value is passed back to the caller.
        networkClient.request<Unit>(
            ApiEndpoint.Put,
            path = HttpEndpoints.FallbackPath(ENDPOINT_CONFIGURE_ENABLE_NETWORK_TRAFFIC_PRIORITY),
            body = requestBody
        )
    }
}
