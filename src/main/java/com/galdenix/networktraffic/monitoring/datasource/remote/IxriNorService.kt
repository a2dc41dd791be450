/*
 * Fetches per-traffic-class statistics with a POST built from the client's cloud host, default
 * path parameters and headers, and follows redirects in a hand-written loop. Each pass picks a
 * client, executes the current request, reads the headers and tries to decode the body, then
 * closes that client. A 302 or 307 with a Location header replaces the request; any other outcome
 * keeps the decoded body. The loop ends on the first non-null body or after five passes without
 * one, and the result is built from that body and the last response's headers.
 */
package com.galdenix.networktraffic.monitoring.datasource.remote

import com.galdenix.networktraffic.monitoring.datasource.remote.model.IxriNorCategoriesRequestApiModel
import com.galdenix.networktraffic.monitoring.datasource.remote.model.IxriNorCategoriesApiModel as IxriNorCategoriesResponseApiModel
import com.galdenix.source.network.NetworkClient
import com.galdenix.source.network.model.NetworkRequest
import io.ktor.util.toMap
import io.ktor.client.call.NoTransformationFoundException
import io.ktor.client.call.body
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import api.ApiEndpoint
import api.ResultWrapper
import app.network.HttpEndpoints

class IxriNorService(
    private val networkClient: NetworkClient
) {

    /**
     * Follows up to five 302/307 redirects or bodyless responses and returns the first response
     * whose body becomes the result. Throws IllegalArgumentException if none does.
     */
    suspend fun networkTrafficCategories(
        requestBody: IxriNorCategoriesRequestApiModel
    ): IxriNorCategoriesResponseApiModel {
        // Counts passes that ended without a body; since the loop stops at 5, at most five
        // requests are sent.
        var redirectCount = 0
        val path = "appqoe/AppQoeStatsByTrafficClass"
        val initialRequest = NetworkRequest.Builder(ApiEndpoint.Post).apply {
            body = requestBody
            setPath(HttpEndpoints.FallbackPath(path))
        }.build(networkClient.cloudHost, networkClient.defaultPathParameters, networkClient.defaultHeaders)
        // Swapped for the redirect target after each followed 302 or 307; after a bodyless
        // response of any other status the same request is sent again.
        var networkRequest = initialRequest
        var responseBody: IxriNorCategoriesResponseApiModel? = null
        // Only the latest response's headers are kept, and these go into the result.
        var headers: Map<String, List<String>>
        do {
            // The client is always chosen from the initial request, also after a redirect
            val httpClient = if (initialRequest.refreshTokenEnabled) {
                networkClient.authenticatedHttpClient
            } else {
                networkClient.httpClient
            }
            val response = try {
                networkClient.execute(httpClient, networkRequest)
            } catch (exception: Throwable) {
                httpClient.close()
                throw exception
            }
            headers = response.headers.toMap()
            // A NoTransformationFoundException turns the body into null, so the pass counts as a
            // retry; the client is closed whether decoding succeeds or not.
            val body = try {
                response.body<IxriNorCategoriesResponseApiModel?>()
            } catch (e: NoTransformationFoundException) {
                null
            } finally {
                httpClient.close()
            }
            when (response.status) {
                // With a Location header the decoded body is dropped and resolveRedirect builds
                // the next request; without one the body is kept, even if null.
                HttpStatusCode.Found -> {
                    val location = response.headers[HttpHeaders.Location]
                    if (location != null) {
                        networkRequest = networkClient.resolveRedirect(networkRequest, location)
                    } else {
                        responseBody = body
                    }
                }
                HttpStatusCode.TemporaryRedirect -> {
                    val location = response.headers[HttpHeaders.Location]
                    if (location != null) {
                        // 307 targets are built by withCloudEnvironment, not by resolveRedirect as
                        // for 302.
                        networkRequest = networkClient.withCloudEnvironment(networkRequest, location)
                    } else {
                        responseBody = body
                    }
                }
                else -> responseBody = body
            }
            // Followed redirects and responses without a body count towards the redirect limit
            if (responseBody == null) {
                redirectCount++
            }
        } while (responseBody == null && redirectCount < 5)
        // Example: four followed 302s and then a 200 whose body decodes to null leave
        // redirectCount at 5, so this check throws.
        require(responseBody != null) { "No valid response after $redirectCount redirects" }
        return ResultWrapper(responseBody, headers).value
    }
}
