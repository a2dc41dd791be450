package com.galdenix.common.data.advancedsettings.datasource

import com.galdenix.source.network.NetworkClient
import network.model.ApiEndpoint
import kj.UpnpRemoteRequest

class UpnpConfigurationRemoteService(private val networkClient: NetworkClient) {

    /**
     * The response is read as Unit, so nothing from it reaches the caller.
     */
    suspend fun toggleUpnpConfiguration(body: UpnpRemoteRequest) {
        networkClient.get<Unit>(
            ApiEndpoint.Path("networkConfiguration/upnp"),
            requestBody = body
        )
    }
}
