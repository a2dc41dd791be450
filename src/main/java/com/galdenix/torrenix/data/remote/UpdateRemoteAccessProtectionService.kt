/*
 * Sends remote-access protection settings to the server as a PUT request to
 * securityPolicy/remoteConnections, with the given model as the body and Unit as the expected
 * response type.
 */
package com.galdenix.torrenix.data.remote

import com.galdenix.torrenix.data.datasource.remote.model.RemoteAccessProtectionSettingsRequestApiModel
import com.galdenix.source.network.NetworkClient
import app.network.HttpEndpoints
import api.ApiEndpoint
import com.galdenix.source.network.request

class UpdateRemoteAccessProtectionService(
    private val networkClient: NetworkClient
) {
    suspend fun updateRemoAccessProtection(
        requestBody: RemoteAccessProtectionSettingsRequestApiModel
    ) {
        // The result is read through value and then discarded, so the method returns nothing to
        // its caller.
        networkClient.request<Unit>(
            ApiEndpoint.Put,
            path = HttpEndpoints.FallbackPath("securityPolicy/remoteConnections"),
            body = requestBody,
        ).value
    }
}
