package com.galdenix.common.data.location.capabilities.datasource.remote

import api.ApiEndpoint as HttpMethod
import com.galdenix.common.data.location.capabilities.model.LocationCapabilitiesApiModel
import com.galdenix.source.network.NetworkClient
import com.galdenix.common.data.network.exception.ErrorResponseApiException
import com.galdenix.common.data.network.model.ApiRequest
import com.galdenix.wifi.data.location.capabilities.model.LocationConfigurationStateApiModel
import com.galdenix.wifi.data.location.capabilities.model.LocationConfigurationsApiModel
import app.network.HttpEndpoints
import http.StatusCode

class LocationCapabilitiesService(
    private val networkClient: NetworkClient
) {

    /**
     * Returns the capabilities model parsed from the response and lets any error response
     * propagate, unlike the configuration fetch.
     */
    suspend fun fetchCapabilities() =
        networkClient.execute<LocationCapabilitiesApiModel>(
            ApiRequest.Builder(HttpMethod.Get)
                .addPathSegment(HttpEndpoints.FallbackPath("capabilities"))
        )

    /**
     * Never returns null; a not-found response is mapped to a default model.
     */
    suspend fun fetchConfigurationsState(): LocationConfigurationStateApiModel {
        return try {
            networkClient.execute<LocationConfigurationStateApiModel>(
                ApiRequest.Builder(HttpMethod.Get)
                    .addPathSegment(HttpEndpoints.FallbackPath("v2/configAndState"))
            )
        } catch (e: ErrorResponseApiException) {
            // A not-found response yields a default configuration state
            if (e.statusCode == StatusCode.NotFound.value) {
                // The fallback reports the feature as disabled (false), so callers see "off"
                // rather than an error when the location has no stored state.
                LocationConfigurationStateApiModel(
                    LocationConfigurationsApiModel(LocationConfigurationsApiModel.FeatureApiModel(false))
                )
            } else {
                // Any other error response, such as an auth or server failure, reaches the caller
                // unchanged, so only a missing resource is treated as an absent configuration.
                throw e
            }
        }
    }
}
