/*
 * Sends one GET request through the injected NetworkClient, always with the query parameter
 * version=full, and returns the response value as a String.
 */
package com.galdenix.wifi.data.teldavio.datasource.remote

import com.galdenix.source.network.NetworkClient

import api.ApiEndpoint
import app.network.HttpEndpoints
import app.network.request.QueryParams as QueryParameters
import com.galdenix.source.network.request

class TeldaVioService(private val networkClient: NetworkClient) {

    suspend fun teldaVio(): String {
        val queryParameters = QueryParameters(
            "version" to "full"
        )

        val basePath = HttpEndpoints.FallbackPath("teldaVio")
        // Suspends until the request completes and returns only the response's value.
        return networkClient.request<String>(ApiEndpoint.Get, basePath, queryParams = queryParameters).value
    }
}
