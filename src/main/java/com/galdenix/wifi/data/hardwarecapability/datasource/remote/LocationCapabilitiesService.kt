/*
 * Fetches location capabilities and location configuration state from the cloud host through the
 * shared network client, following redirects by hand. Both methods run the same loop: they build a
 * GET request once, then for each attempt they create an HTTP client picked by the original
 * request, execute, decode the body, close the client and check the status. A 302 or 307 with a
 * Location header rewrites the request and loops again, and any other response supplies the
 * result. Redirects and empty bodies count toward a limit of five before requireNotNull fails, and
 * only configurationsState turns a gateway-timeout error into an all-false state.
 */
package com.galdenix.wifi.data.hardwarecapability.datasource.remote

import hardware.capability.model.LocationCapabilitiesApiModel
import hardware.capability.model.LocationConfigurationStateApiModel
import hardware.capability.model.LocationStateApiModel
import com.galdenix.source.network.NetworkClient
import com.galdenix.source.network.configuration.exception.ErrorResponseApiException
import com.galdenix.source.network.model.NetworkRequest as NetworkRequest2
import io.ktor.http.HttpStatusCode
import io.ktor.client.call.NoTransformationFoundException
import io.ktor.client.call.body
import api.ApiEndpoint
import api.ResultWrapper
import app.network.HttpEndpoints
import io.ktor.util.toMap

/**
 * Holds only the network client, and each call builds its own request and HTTP clients, so calls
 * share no state.
 */
class LocationCapabilitiesService(
    private val networkClient: NetworkClient,
) {
    /**
     * Throws IllegalArgumentException if five responses in a row give no result.
     */
    suspend fun capabilities(): LocationCapabilitiesApiModel {
        val client = networkClient
        val requestBuilder = NetworkRequest2.Builder(ApiEndpoint.Get)
        requestBuilder.path(HttpEndpoints.FallbackPath("capabilities"))
        val baseUrl = client.cloudHost
        val interceptors = client.defaultHeaders
        // The HTTP client is always chosen by the original request, also after redirects
        val originalRequest = requestBuilder.build(baseUrl, client.defaultPathParameters, interceptors)
        var request = originalRequest
        var redirectCount = 0
        var result: LocationCapabilitiesApiModel? = null
        while (true) {
            // A new HTTP client is created for each attempt and closed before the status is
            // examined, so no client outlives its own response.
            val httpClient = if (originalRequest.refreshTokenEnabled) {
                client.createHttpClient()
            } else {
                client.createHttpClientWithoutRefreshToken()
            }
            val response = try {
                client.execute(httpClient, request)
            } catch (exception: Throwable) {
                // Closing here covers a failed execute and the finally block below covers the
                // normal path, so the client is closed exactly once either way.
                httpClient.close()
                throw exception
            }
            // Headers are captured for each response, so the map handed to ResultWrapper comes
            // from the last response and not from any redirect before it.
            val headers = response.headers.toMap()
            val body = try {
                // The body is decoded even for a redirect and is dropped when the redirect is
                // followed; a missing converter gives null instead of an error.
                response.body<LocationCapabilitiesApiModel?>()
            } catch (e: NoTransformationFoundException) {
                null
            } finally {
                httpClient.close()
            }
            when (response.status) {
                // A 302 with a Location header rewrites the request through resolveRedirect, while
                // a 307 uses withCloudEnvironment; in both cases result stays null and the loop
                // repeats.
                HttpStatusCode.Found -> {
                    val location = response.headers["Location"]
                    if (location != null) {
                        request = client.resolveRedirect(request, location)
                    } else {
                        // Without a Location header a redirect is treated as the final response,
                        // and its decoded body, which may be null, becomes the result.
                        result = body
                    }
                }
                HttpStatusCode.TemporaryRedirect -> {
                    val location = response.headers["Location"]
                    if (location != null) {
                        request = client.withCloudEnvironment(request, location)
                    } else {
                        result = body
                    }
                }
                else -> result = body
            }
            // This counts every followed redirect and every response without a body.
            if (result == null) {
                redirectCount++
            }
            // Follows at most five redirects or responses without a body
            if (result == null && redirectCount < 5) {
                // For example, 302, 302, 307 and then a 200 with a body leaves redirectCount at 3
                // and returns, while five counted responses in a row raise it to 5 and leave the
                // loop.
                continue
            }
            // Reached with a null result only once five counted responses have been seen.
            val value = requireNotNull(result) { "No valid response after $redirectCount redirects" }
            // Only the data of the wrapper is returned, so callers never receive the captured
            // headers.
            return ResultWrapper(value, headers).data
        }
    }

    suspend fun configurationsState(): LocationConfigurationStateApiModel {
        try {
            val client = networkClient
            val requestBuilder = NetworkRequest2.Builder(ApiEndpoint.Get)
            requestBuilder.path(HttpEndpoints.FallbackPath("v2/configAndState"))
            val baseUrl = client.cloudHost
            val interceptors = client.defaultHeaders
            // The HTTP client is always chosen by the original request, also after redirects
            val originalRequest = requestBuilder.build(baseUrl, client.defaultPathParameters, interceptors)
            var request = originalRequest
            var redirectCount = 0
            var result: LocationConfigurationStateApiModel? = null
            while (true) {
                val httpClient = if (originalRequest.refreshTokenEnabled) {
                    client.createHttpClient()
                } else {
                    client.createHttpClientWithoutRefreshToken()
                }
                val response = try {
                    client.execute(httpClient, request)
                } catch (exception: Throwable) {
                    httpClient.close()
                    throw exception
                }
                val headers = response.headers.toMap()
                val body = try {
                    response.body<LocationConfigurationStateApiModel?>()
                } catch (e: NoTransformationFoundException) {
                    null
                } finally {
                    httpClient.close()
                }
                when (response.status) {
                    HttpStatusCode.Found -> {
                        val location = response.headers["Location"]
                        if (location != null) {
                            request = client.resolveRedirect(request, location)
                        } else {
                            result = body
                        }
                    }
                    HttpStatusCode.TemporaryRedirect -> {
                        val location = response.headers["Location"]
                        if (location != null) {
                            request = client.withCloudEnvironment(request, location)
                        } else {
                            result = body
                        }
                    }
                    else -> result = body
                }
                if (result == null) {
                    redirectCount++
                }
                // Follows at most five redirects or responses without a body
                if (result == null && redirectCount < 5) {
                    continue
                }
                // The IllegalArgumentException from requireNotNull is not an
                // ErrorResponseApiException, so it passes through the catch below.
                val value = requireNotNull(result) { "No valid response after $redirectCount redirects" }
                return ResultWrapper(value, headers).data
            }
        } catch (ex: ErrorResponseApiException) {
            // Only an ErrorResponseApiException whose code equals 504 is absorbed; any other code,
            // and any other exception type, propagates unchanged.
            if (ex.code != HttpStatusCode.GatewayTimeout.value) {
                throw ex
            }
            // On a gateway timeout every capability is reported as unavailable
            return LocationConfigurationStateApiModel(
                LocationStateApiModel(
                    LocationStateApiModel.Capabilities(false, false, false)
                )
            )
        }
    }
}
