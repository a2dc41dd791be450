/*
 * Sends a UPnP configuration body to the network configuration endpoint as an HTTP PUT through the
 * shared network client.
 */
package com.galdenix.common.data.advancedsettings.datasource

import com.galdenix.source.network.request
import api.ApiEndpoint
import app.network.HttpEndpoints
import com.galdenix.source.network.NetworkClient
import com.galdenix.common.data.advancedsettings.model.UniversalPlugAndPlayApiModel

class UpnpConfigurationRemoteService(private val networkClient: NetworkClient) {

    suspend fun toggleUpnpConfiguration(body: UniversalPlugAndPlayApiModel) {
        // The response is typed as Unit, and its value is read and then discarded, so the function
        // returns nothing.
        networkClient.request<Unit>(
            ApiEndpoint.Put,
            path = HttpEndpoints.FallbackPath("networkConfiguration/upnp"),
            body = body,
        ).value
    }
}
