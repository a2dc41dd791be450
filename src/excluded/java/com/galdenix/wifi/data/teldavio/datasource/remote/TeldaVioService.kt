package com.galdenix.wifi.data.teldavio.datasource.remote

import com.galdenix.source.network.NetworkClient

import api.PathParameters
import api.QueryParameters

import paths.RequestOptions

class TeldaVioService(private val networkClient: NetworkClient) {

    suspend fun teldaVio(): String {
        // The query string always carries version=full, so every call requests the same variant of
        // the force graph.
        val queryParameters = QueryParameters(
            "version" to "full"
        )

        val basePath = RequestOptions.ApiPath(
            path = "teldaVio"
        )
        // The response comes back as a raw String; parsing it is left to the caller.
        return networkClient.GET<String>(basePath, queryParameters, PathParameters())
    }
}
