package com.galdenix.torrenix.data.remote

import com.galdenix.torrenix.data.datasource.remote.model.RemoteAccessProtectionSettingsRequestApiModel
import com.galdenix.source.network.NetworkClient
import app.network.HttpEndpoints

class UpdateRemoteAccessProtectionService(
    private val networkClient: NetworkClient
) {
    suspend fun updateRemoAccessProtection(
        requestBody: RemoteAccessProtectionSettingsRequestApiModel
    ) {
        // The response is typed as Unit, so nothing is read back; the caller's settings model is
        // sent unchanged as the request body.
        networkClient.update<Unit> {
            endpoint {
                path {
                    HttpEndpoints.FallbackPath("securityPolicy/remoteConnections")
                }
            }
            body = requestBody
        }
    }
}
