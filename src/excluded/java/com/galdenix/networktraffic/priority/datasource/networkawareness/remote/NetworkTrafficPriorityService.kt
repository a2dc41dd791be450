package com.galdenix.networktraffic.priority.datasource.networkawareness.remote

import com.galdenix.networktraffic.priority.datasource.networkawareness.model.EnableNetworkTrafficPriorityRequestApiModel
import com.galdenix.source.network.NetworkClient
import network.ApiEndpoint

/**
 * Path under the Qoe endpoint's base; the same relative path would address a different resource if
 * paired with another ApiEndpoint.
 */
internal const val ENDPOINT_CONFIGURE_ENABLE_NETWORK_TRAFFIC_PRIORITY = "config/appQoe"

/**
 * API for configuring app qoe enablement
 */
internal class NetworkTrafficPriorityService(private val networkClient: NetworkClient) {

    suspend fun updatePriorityEnablement(requestBody: EnableNetworkTrafficPriorityRequestApiModel) {
        // Typed as Unit, so any response body is discarded.
        networkClient.dispatch<Unit>(
            api = ApiEndpoint.Qoe,
            path = ENDPOINT_CONFIGURE_ENABLE_NETWORK_TRAFFIC_PRIORITY,
            body = requestBody
        )
    }
}
