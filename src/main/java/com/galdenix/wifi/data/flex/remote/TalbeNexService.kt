/*
 * Loads a policy resource from the cloud host with a GET and decodes it into the login request
 * model. fetchGarriVia builds the request from the client's host, default path parameters and
 * headers. performNetworkFlow then loops: it sends the current request on a fresh HTTP client,
 * reads the headers and body, and closes the client. It then either returns the decoded body or
 * moves to a redirect target and tries again.
 */
package com.galdenix.wifi.data.flex.remote

import app.ui.state2.GarriViaApiModel as LoginRequestApiModel
import com.galdenix.source.network.NetworkClient
import com.galdenix.source.network.model.NetworkRequest
import io.ktor.http.HttpStatusCode
import io.ktor.client.call.NoTransformationFoundException
import io.ktor.client.call.body
import api.ApiEndpoint
import api.ResultWrapper
import app.network.HttpEndpoints
import io.ktor.util.toMap

class TalbeNexService(
    private val networkClient: NetworkClient,
) {

    /**
     * Only the decoded body is returned; the headers kept in the ResultWrapper are dropped.
     */
    suspend fun fetchGarriVia(): LoginRequestApiModel {
        val buildNetworkRequest = NetworkRequest.Builder(
            ApiEndpoint.Get
        ).apply {
            path(HttpEndpoints.FallbackPath("policy"))
        }.build(
            networkClient.getCloudHost(),
            networkClient.defaultPathParameters,
            networkClient.getDefaultHeaders(),
        )
        return performNetworkFlow<LoginRequestApiModel>(buildNetworkRequest).body
    }

    // Follows Location redirects; gives up after five responses without a result.
    private suspend inline fun <reified T : Any> performNetworkFlow(request: NetworkRequest): ResultWrapper<T> {
        var currentRequest = request
        var redirectCount = 0
        while (true) {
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
                // The client is closed before rethrowing, and the exception ends the loop.
                httpClient.close()
                throw exception
            }
            val headers = response.headers.toMap()
            val responseApiModel = try {
                // The body is decoded before the status is checked, so redirect bodies are also
                // read and then discarded. A missing converter yields null, while other decoding
                // errors propagate after finally closes the client.
                response.body<T?>()
            } catch (e: NoTransformationFoundException) {
                null
            } finally {
                httpClient.close()
            }
            var nextRequest = currentRequest
            var finalResponse: T? = null
            when (response.status) {
                // A 301 rebases the request through withCloudEnvironment and a 302 goes through
                // resolveRedirect. Any other status, including other 3xx codes, is treated as
                // final, and a redirect without a Location header returns its own body.
                HttpStatusCode.MovedPermanently -> {
                    val redirectUrl = response.headers["Location"]
                    if (redirectUrl != null) {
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
            // Counts every followed redirect and any response without a readable body; an error
            // status with no body is retried against the same request until the count reaches five.
            if (finalResponse == null) {
                redirectCount++
            }
            // With five counted responses, the elvis throws IllegalArgumentException instead of
            // returning a null body.
            if (finalResponse != null || redirectCount >= 5) {
                return ResultWrapper(
                    finalResponse
                        ?: throw IllegalArgumentException("No valid response after $redirectCount redirects"),
                    headers,
                )
            }
            // Example: 302, 302, then 200 with a body gives three passes and a count of two, and
            // the call returns on the third pass.
            currentRequest = nextRequest
        }
    }
}
