/*
 * Posts a username lookup to the cloud host's authorize path and returns the decoded response
 * body. It follows Location-header redirects, and each attempt uses a freshly created HTTP client
 * that is closed before the status is examined.
 */
package com.galdenix.flex.data

import com.galdenix.source.network.NetworkClient
import com.galdenix.source.network.model.NetworkRequest as NetworkRequest2
import app.flex.sso.LookupUsernameAsEmailRequestApiModel as LookupUsernameAsEmailRequest
import app.flex.sso.LookupUsernameAsEmailResponseApiModel as LookupUsernameAsEmailResponse
import io.ktor.client.call.NoTransformationFoundException
import io.ktor.client.call.body
import io.ktor.http.HttpStatusCode
import app.network.HttpEndpoints
import api.ApiEndpoint
import api.ResultWrapper
import io.ktor.util.toMap

internal class FlexOnboardingService(
    private val networkClient: com.galdenix.source.network.NetworkClient
) {

    suspend fun lookupUsernameAsEmail(
        requestBody: LookupUsernameAsEmailRequest
    ): LookupUsernameAsEmailResponse {
        // Host, default path parameters and default headers come from the network client once;
        // later redirects only transform this request.
        val request = NetworkRequest2.Builder(ApiEndpoint.Post).apply {
            path(HttpEndpoints.AuthorizePath("sso/lookup"))
            body(requestBody)
        }.build(
            networkClient.getCloudHost(),
            networkClient.defaultPathParameters,
            networkClient.getDefaultHeaders()
        )

        var redirectCount = 0
        var currentRequest = request
        var result: LookupUsernameAsEmailResponse? = null
        var headers: Map<String, List<String>>

        // Follow redirects given in the Location header until a response body is read;
        // stop after five responses without a result.
        do {
            // The client kind is chosen from the first request's refreshTokenEnabled, not
            // currentRequest's, so every redirect attempt uses the same kind.
            val httpClient = if (request.refreshTokenEnabled) {
                networkClient.createHttpClient()
            } else {
                networkClient.createHttpClientWithoutRefreshToken()
            }

            // If sending fails, the per-attempt client is closed here before the exception is
            // rethrown, since the later finally block is never reached.
            val response = try {
                networkClient.httpResponse(httpClient, currentRequest)
            } catch (exception: Throwable) {
                httpClient.close()
                throw exception
            }
            headers = response.headers.toMap()

            // A body that cannot be transformed to the response type becomes null, so that attempt
            // yields no result and is retried or counted.
            val body = try {
                response.call.body<LookupUsernameAsEmailResponse?>()
            } catch (e: NoTransformationFoundException) {
                null
            } finally {
                httpClient.close()
            }

            val status = response.status
            // A 302 with Location re-resolves the current request, while a 307 with Location
            // switches cloud environment. Either way result stays null and the body read above is
            // discarded.
            if (status == HttpStatusCode.Found) {
                val location = response.headers["Location"]
                if (location != null) {
                    currentRequest = networkClient.resolveRedirect(currentRequest, location)
                } else {
                    result = body
                }
            } else if (status == HttpStatusCode.TemporaryRedirect) {
                val location = response.headers["Location"]
                if (location != null) {
                    currentRequest = networkClient.withCloudEnvironment(currentRequest, location)
                } else {
                    result = body
                }
            } else {
                result = body
            }

            // Every response that does not produce a result counts towards the limit of five.
            if (result == null) {
                // For example, a 302 with Location followed by a 200 with a readable body ends
                // with redirectCount at 1, returning that 200's body and headers.
                redirectCount++
            }
        } while (result == null && redirectCount < 5)

        // Headers come from the last response read. A null result after five responses
        // throws instead of returning.
        return ResultWrapper(
            result ?: throw IllegalArgumentException("No valid response after $redirectCount redirects"),
            headers
        ).body
    }
}
