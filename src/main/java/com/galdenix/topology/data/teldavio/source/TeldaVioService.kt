/*
 * Fetches the teldaVio text from the cloud host and handles 302 and 307 redirects itself. Each
 * pass builds an HTTP client, sends the current request, reads the body as a string and closes the
 * client. It then either replaces the request with a redirect target or takes the body as the
 * result.
 */
package com.galdenix.topology.data.teldavio.source

import com.galdenix.source.network.NetworkClient
import com.galdenix.source.network.model.NetworkRequest as NetworkRequest2
import io.ktor.client.call.NoTransformationFoundException
import io.ktor.client.call.body
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import api.ApiEndpoint
import api.ResultWrapper
import io.ktor.util.toMap
import app.network.HttpEndpoints

class TeldaVioService(
    private val networkClient: NetworkClient,
) {
    /**
     * Follows up to five redirects or bodyless responses and throws IllegalArgumentException if no
     * body is ever returned.
     */
    suspend fun teldaVio(): String {
        val requestBuilder = NetworkRequest2.Builder(ApiEndpoint.Get)
        requestBuilder.setPath(HttpEndpoints.FallbackPath("teldaVio"))
        requestBuilder.addQueryParams("version" to "full")
        val baseUrl = networkClient.cloudHost
        val defaultHeaders = networkClient.defaultHeaders()
        var request = requestBuilder.build(baseUrl, networkClient.defaultPathParameters, defaultHeaders)
        var redirectCount = 0
        var result: String? = null
        // Overwritten on every pass, so ResultWrapper gets only the final response's headers.
        var headers: Map<String, List<String>>

        // Follows redirects until a body is available; followed redirects and attempts without a
        // body are counted
        do {
            // The client type is chosen again on each pass, including for requests produced by a
            // redirect.
            val httpClient =
                if (request.refreshTokenEnabled) {
                    networkClient.createHttpClient()
                } else {
                    networkClient.createHttpClientWithoutRefreshToken()
                }

            // Closing before rethrowing keeps a failed send from leaving the client open; the
            // exception leaves the loop unchanged.
            val response = try {
                networkClient.httpResponse(httpClient, request)
            } catch (exception: Throwable) {
                httpClient.close()
                throw exception
            }
            headers = response.headers.toMap()

            // A body that cannot be turned into a String counts as absent, and the finally closes
            // the client whether or not that conversion works.
            val body: String? =
                try {
                    response.call.body<String?>()
                } catch (e: NoTransformationFoundException) {
                    null
                } finally {
                    httpClient.close()
                }

            // Only 302 and 307 with a Location header are followed. A redirect without Location,
            // and any other status including errors, takes the body as the result. If that body is
            // null, the same request is sent again on the next pass.
            when (response.status) {
                HttpStatusCode.Found -> {
                    val location = response.headers[HttpHeaders.Location]
                    if (location != null) {
                        request = networkClient.resolveRedirect(request, location)
                    } else {
                        result = body
                    }
                }

                HttpStatusCode.TemporaryRedirect -> {
                    val location = response.headers[HttpHeaders.Location]
                    if (location != null) {
                        // Unlike the 302 branch, a 307 target goes through withCloudEnvironment
                        // rather than resolveRedirect.
                        request = networkClient.withCloudEnvironment(request, location)
                    } else {
                        result = body
                    }
                }

                else -> result = body
            }

            // Every followed redirect and every response without a body counts toward the limit.
            if (result == null) {
                redirectCount++
            }
        } while (result == null && redirectCount < 5)

        // Example: five passes that each end in a redirect or a null body leave redirectCount at
        // 5, so the loop stops and this throws.
        requireNotNull(result) { "No valid response after $redirectCount redirects" }
        return ResultWrapper(result, headers).value
    }
}
