/*
 * Fetches the authorized-nodes response with a GET on the "authorizations" path of the cloud host,
 * following 302 and 307 redirects by hand. Each pass makes a fresh HTTP client, runs the current
 * request, decodes the body and closes the client. A 302 target goes through resolveRedirect and a
 * 307 target through withCloudEnvironment. Any other status, or a redirect without a Location
 * header, takes the decoded body as the result. The data is wrapped with the last response's
 * headers in ResultWrapper, and only the data is returned.
 */
package com.galdenix.wifi.data.location.authorization

import io.ktor.http.HttpStatusCode
import api.ApiEndpoint
import api.ResultWrapper
import com.galdenix.source.network.NetworkClient
import com.galdenix.source.network.model.NetworkRequest as NetworkRequest2
import io.ktor.client.call.NoTransformationFoundException
import io.ktor.client.call.body
import io.ktor.http.HttpHeaders
import model.AuthorizedNodesResponse
import app.network.HttpEndpoints
import io.ktor.util.toMap

class LocationAuthorizationService(
    private val networkClient: NetworkClient
) {

    suspend fun getAuthorizedNodes(): AuthorizedNodesResponse {
        // The request is built once from the client's cloud host, default path parameters and
        // default headers; only the redirect helpers change it later.
        val requestBuilder = NetworkRequest2.Builder(ApiEndpoint.Get)
        requestBuilder.setPath(HttpEndpoints.FallbackPath("authorizations"))
        val baseUrl = networkClient.cloudHost
        val headerProviders = networkClient.defaultHeaders
        val request = requestBuilder.build(baseUrl, networkClient.defaultPathParameters, headerProviders)

        // currentRequest is replaced on each followed redirect, while request stays the first one,
        // which the client choice reads.
        var currentRequest = request
        var result: AuthorizedNodesResponse? = null
        // Holds only the headers of the latest response, since each pass overwrites it.
        var headers: Map<String, List<String>>
        var redirectCount = 0
        // Follows redirects until a body is received, giving up after five attempts without a
        // result.
        do {
            // The client is chosen by the original request, also for redirected ones.
            val httpClient = if (request.authenticated) {
                networkClient.createHttpClient()
            } else {
                networkClient.createHttpClientWithoutRefreshToken()
            }
            // If the call fails, the client is closed and the exception is rethrown, so the loop
            // ends without another attempt.
            val response = try {
                networkClient.execute(httpClient, currentRequest)
            } catch (exception: Throwable) {
                httpClient.close()
                throw exception
            }
            headers = response.headers.toMap()
            // If the body cannot be turned into the response type, it becomes null rather than an
            // error, and the finally block closes the client in every outcome.
            val body = try {
                response.body<AuthorizedNodesResponse?>()
            } catch (exception: NoTransformationFoundException) {
                null
            } finally {
                httpClient.close()
            }
            // Example: a 302 with Location sets the next request and leaves result null. A 302
            // without Location ends the loop only if its body decoded.
            when (response.status) {
                HttpStatusCode.Found -> {
                    val location = response.headers[HttpHeaders.Location]
                    if (location != null) {
                        currentRequest = networkClient.resolveRedirect(currentRequest, location)
                    } else {
                        result = body
                    }
                }
                HttpStatusCode.TemporaryRedirect -> {
                    val location = response.headers[HttpHeaders.Location]
                    if (location != null) {
                        currentRequest = networkClient.withCloudEnvironment(currentRequest, location)
                    } else {
                        result = body
                    }
                }
                else -> result = body
            }
            // Every followed redirect and every response without a body counts as an attempt.
            if (result == null) {
                // Example: three redirects followed by a 200 with a body end the loop with the
                // count at 3. A non-redirect reply with a null body repeats the same request.
                redirectCount++
            }
        } while (result == null && redirectCount < 5)

        // Throws IllegalArgumentException when five responses were counted and none was
        // accepted.
        val data = requireNotNull(result) { "No valid response after $redirectCount redirects" }
        return ResultWrapper(data, headers).data
    }
}
