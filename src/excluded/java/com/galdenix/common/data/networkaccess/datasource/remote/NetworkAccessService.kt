package com.galdenix.common.data.networkaccess.datasource.remote

import com.galdenix.source.network.NetworkClient

import app.network.HttpEndpoints
import model.NetworkAccessId
import app.network.request.PathParams

/**
 * Thin wrapper over the networkAccess endpoints; each call returns the response result unchanged.
 */
class NetworkAccessService(
    private val networkClient: NetworkClient,
) {
    suspend fun networkAccessDetails(): List<NetworkAccessId> {
        val endpoint = HttpEndpoints.FallbackPath("networkAccess/networks")

        val response = networkClient.GET<List<NetworkAccessId>>(endpoint)
        return response.result
    }

    suspend fun approve(networkId: String, body: Collection<String>): List<String> {
        val endpoint = HttpEndpoints.FallbackPath("networkAccess/networks/{networkId}/approved")
        // The map key must match the {networkId} placeholder in the endpoint path, or the id is
        // never substituted into the URL.
        val pathParams = PathParams(mapOf("networkId" to networkId))

        val response = networkClient.POST<List<String>>(
            endpoint,
            pathParams = pathParams,
            requestBody = body,
        )
        return response.result
    }

    /**
     * Unlike approve, this path takes no network id, so the request body alone says what is
     * blocked.
     */
    suspend fun block(body: Collection<String>): List<String> {
        val endpoint = HttpEndpoints.FallbackPath("networkAccess/blocked")

        val response = networkClient.POST<List<String>>(
            endpoint,
            requestBody = body,
        )
        return response.result
    }
}
