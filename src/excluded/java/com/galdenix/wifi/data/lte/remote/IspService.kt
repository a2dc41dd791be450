package com.galdenix.wifi.data.lte.remote

import a01.AuthenticationDependencyModule
import com.galdenix.source.network.NetworkClient
import uv0.ApiEndpoint

class IspService(
    private val networkClient: NetworkClient
) {
    suspend fun ispInformation(): AuthenticationDependencyModule {
        return networkClient.dispatchRequest<AuthenticationDependencyModule> {
            // Dashboard data comes from the customer endpoint, while the speed test below goes to
            // the auth endpoint.
            endpoint = ApiEndpoint.ApiEndpointCustomer
            route = "appFacade/dashboard"
        }.response
    }

    /**
     * The Unit response is read but discarded, so this call only completes or throws; any response
     * body is ignored.
     */
    suspend fun startNetworkSpeedTest() {
        networkClient.dispatchRequest<Unit> {
            endpoint = ApiEndpoint.ApiEndpointAuth
            route = "ispSpeedTest"
        }.response
    }
}
