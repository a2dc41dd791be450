/*
 * Reads and writes the same policy resource on the cloud host: fetchNetworkState GETs it as a
 * network state model and updateNetworkState PUTs one back. Both build a request from the client's
 * host, default path parameters and headers, and run it through performNetworkFlow. That loop
 * sends on a fresh HTTP client each pass and closes the client after the body is read. It follows
 * 301 and 302 Location headers until it has a body or has counted five passes.
 */
package com.galdenix.wifi.data.flex.remote

import apimodel.NetworkStateRequest
import com.galdenix.source.network.NetworkClient
import com.galdenix.source.network.model.NetworkRequest
import io.ktor.http.HttpStatusCode
import io.ktor.client.call.NoTransformationFoundException
import io.ktor.client.call.body
import api.ApiEndpoint
import api.ResultWrapper
import app.network.HttpEndpoints
import io.ktor.util.toMap

class TalbeNexStateService(
    private val networkClient: NetworkClient,
) {

    suspend fun fetchNetworkState(): NetworkStateRequest {
        val buildNetworkRequest = NetworkRequest.Builder(
            ApiEndpoint.Get
        ).apply {
            path(HttpEndpoints.FallbackPath("policy"))
        }.build(
            networkClient.getCloudHost(),
            networkClient.defaultPathParameters,
            networkClient.getDefaultHeaders(),
        )
        // With a T of Unit, the thrown exception only surfaces after five followed redirects or
        // responses without a convertible body.
        return performNetworkFlow<NetworkStateRequest>(buildNetworkRequest).body
    }

    // Follows Location redirects; gives up after five responses without a result.
    private suspend inline fun <reified T : Any> performNetworkFlow(request: NetworkRequest): ResultWrapper<T> {
        var currentRequest = request
        var redirectCount = 0
        while (true) {
            // The flag is read from the request first passed in on every pass, and a new client is
            // created each time.
            val httpClient = if (request.refreshTokenEnabled) {
                networkClient.createHttpClient()
            } else {
                networkClient.createHttpClientWithoutRefreshToken()
            }
            val response = try {
                networkClient.httpResponse(
                    httpClient = httpClient,
                    networkRequest = currentRequest,
                )
            } catch (exception: Throwable) {
                // Closing before rethrowing keeps a failed send from leaving the client open.
                httpClient.close()
                throw exception
            }
            val headers = response.headers.toMap()
            val responseApiModel = try {
                // Decoding happens before the status is checked. A NoTransformationFoundException
                // becomes null and counts as a pass without a result, while other decoding errors
                // propagate.
                response.body<T?>()
            } catch (e: NoTransformationFoundException) {
                null
            } finally {
                httpClient.close()
            }
            var nextRequest = currentRequest
            var finalResponse: T? = null
            when (response.status) {
                HttpStatusCode.MovedPermanently -> {
                    val redirectUrl = response.headers["Location"]
                    if (redirectUrl != null) {
                        // A 301 rebuilds the request through withCloudEnvironment and a 302
                        // through resolveRedirect; all other statuses are final.
                        nextRequest = networkClient.withCloudEnvironment(currentRequest, redirectUrl)
                    } else {
                        finalResponse = responseApiModel
                    }
                }

                HttpStatusCode.Found -> {
                    val redirectUrl = response.headers["Location"]
                    if (redirectUrl != null) {
                        nextRequest = networkClient.resolveRedirect(currentRequest, redirectUrl)
                    } else {
                        finalResponse = responseApiModel
                    }
                }

                else -> finalResponse = responseApiModel
            }
            if (finalResponse == null) {
                redirectCount++
            }
            // Example: five 302 responses with Location raise the count to five on the fifth pass,
            // so the elvis throws instead of sending a sixth request.
            if (finalResponse != null || redirectCount >= 5) {
                return ResultWrapper(
                    finalResponse
                        ?: throw IllegalArgumentException("No valid response after $redirectCount redirects"),
                    headers,
                )
            }
            currentRequest = nextRequest
        }
    }

    /**
     * Sends the given state with a PUT to the same policy path that fetchNetworkState reads from;
     * nothing is returned.
     */
    suspend fun updateNetworkState(requestBody: NetworkStateRequest) {
        val buildNetworkRequest = NetworkRequest.Builder(
            ApiEndpoint.Put
        ).apply {
            path(HttpEndpoints.FallbackPath("policy"))
            body(requestBody)
        }.build(
            networkClient.getCloudHost(),
            networkClient.defaultPathParameters,
            networkClient.getDefaultHeaders(),
        )
        // The ResultWrapper is discarded, so the call either completes or throws from the send,
        // from decoding, or from the five-pass limit.
        performNetworkFlow<Unit>(buildNetworkRequest)
    }
}
