/*
 * Wraps three remote calls in suspend functions: a GET listing network access details, and two
 * POSTs that send string collections. Each builds a fallback-path endpoint, hands it to the shared
 * client with the HTTP method, and returns the response value.
 */
package com.galdenix.common.data.networkaccess.datasource.remote

import com.galdenix.source.network.request
import api.ApiEndpoint
import com.galdenix.source.network.NetworkClient

import app.network.HttpEndpoints
import networkaccess.NetworkAccessDetailsApiModel as NetworkAccessId
import app.network.request.PathParams

class NetworkAccessService(
    private val networkClient: NetworkClient,
) {
    suspend fun networkAccessDetails(): List<NetworkAccessId> {
        val endpoint = HttpEndpoints.FallbackPath("networkAccess/networks")

        val response = networkClient.request<List<NetworkAccessId>>(
            ApiEndpoint.Get,
            path = endpoint,
        )
        return response.value
    }

    suspend fun approve(networkId: String, body: Collection<String>): List<String> {
        val endpoint = HttpEndpoints.FallbackPath("networkAccess/networks/{networkId}/approved")
        // The "networkId" key matches the {networkId} placeholder in the path template, so the
        // caller's id fills it.
        val pathParams = PathParams("networkId" to networkId)

        val response = networkClient.request<List<String>>(
            ApiEndpoint.Post,
            path = endpoint,
            pathParams = pathParams,
            body = body,
        )
        return response.value
    }

    /**
     * Unlike approve, this path has no placeholder, so no path parameters are passed and only the
     * body goes with the request.
     */
    suspend fun block(body: Collection<String>): List<String> {
        val endpoint = HttpEndpoints.FallbackPath("networkAccess/blocked")

        val response = networkClient.request<List<String>>(
            ApiEndpoint.Post,
            path = endpoint,
            body = body,
        )
        return response.value
    }
}
