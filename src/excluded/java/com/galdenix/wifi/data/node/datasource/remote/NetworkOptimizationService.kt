package com.galdenix.wifi.data.node.datasource.remote

import com.galdenix.source.network.NetworkClient
import endpoint.ApiEndpoint
import optimization.NetworkOptimizationApiModel

class NetworkOptimizationService(private val networkClient: NetworkClient) {

    /**
     * Reads the dashboard endpoint and returns its value, which may be null when the response
     * carries no optimization data.
     */
    suspend fun networkOptimization(): NetworkOptimizationApiModel? =
        networkClient.get<NetworkOptimizationApiModel?>(
            endpoint = ApiEndpoint.Path("appFacade/dashboard")
        ).value
}
