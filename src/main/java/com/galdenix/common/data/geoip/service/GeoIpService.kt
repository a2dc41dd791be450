/*
 * Fetches geo-IP data with one GET request through the shared network client, sent to a home
 * facade path and filtered to geoip.
 */
package com.galdenix.common.data.geoip.service

import com.galdenix.source.network.request
import api.ApiEndpoint
import com.galdenix.source.network.NetworkClient
import app.network.HttpEndpoints
import geoip.GeoIpApiModel
import app.network.request.QueryParams

class GeoIpService(
    private val networkClient: NetworkClient
) {

    /**
     * Unwraps the request result to its value, typed as nullable, so callers must handle null.
     */
    suspend fun getGeoIp(): GeoIpApiModel? =
        networkClient.request<GeoIpApiModel?>(
            ApiEndpoint.Get,
            path = HttpEndpoints.FallbackPath("appFacade/home"),
            queryParams = QueryParams("filters" to "geoip"),
        ).value
}
