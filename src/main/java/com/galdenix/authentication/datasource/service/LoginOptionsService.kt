/*
 * Posts a login payload to the global authentication host and returns the login options it answers
 * with, following redirects by hand. The POST request is built once from the network client's
 * cloud host, default path parameters and headers. Each loop pass opens its own HTTP client, sends
 * the current request, decodes the body, closes the client and then decides by status. A 302 or
 * 307 carrying a Location header produces a new request to send, while any other outcome stops the
 * loop.
 */
package com.galdenix.authentication.datasource.service

import api.ApiEndpoint
import api.ResultWrapper
import com.galdenix.authentication.datasource.model.LoginOptions
import com.galdenix.source.network.NetworkClient
import com.galdenix.source.network.model.NetworkRequest as NetworkRequest2
import io.ktor.client.call.NoTransformationFoundException
import io.ktor.client.call.body
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import requestcontent.LoginRequestBody
import io.ktor.util.toMap

class LoginOptionsService(
    private val networkClient: NetworkClient,
    private val globalAuthenticationHost: String
) {

    /**
     * Yields the decoded options or throws IllegalArgumentException after five passes without a
     * result; send errors reach the caller unchanged.
     */
    suspend fun fetchLoginOptions(payload: String): LoginOptions {
        val builder = NetworkRequest2.Builder(ApiEndpoint.Post).apply {
            setHost(globalAuthenticationHost)
            setBody(LoginRequestBody(payload))
        }
        val baseUrl = networkClient.cloudHost
        val defaultHeaders = networkClient.defaultHeaders()
        val request = builder.build(baseUrl, networkClient.defaultPathParameters, defaultHeaders)

        var currentRequest = request
        var loginOptions: LoginOptions? = null
        var redirectCount = 0
        val maxRedirects = 5

        // Redirects are followed by hand; the request is sent again while no body
        // has been read, until maxRedirects responses came without a result.
        while (true) {
            // Chosen from the initial request's refreshTokenEnabled flag, not from currentRequest,
            // so redirects never switch the client kind.
            val client = with(request) {
                if (refreshTokenEnabled) {
                    networkClient.createHttpClient()
                } else {
                    networkClient.createHttpClientWithoutRefreshToken()
                }
            }
            // The finally further down does not cover this call, so the client is closed here
            // before the error is rethrown.
            val response = try {
                networkClient.httpResponse(client, currentRequest)
            } catch (exception: Throwable) {
                client.close()
                throw exception
            }
            val responseHeaders = response.headers.toMap()

            // Decoding happens for every status, redirects included;
            // NoTransformationFoundException becomes null, and the client is closed whatever the
            // outcome.
            val receivedOptions = try {
                response.body<LoginOptions?>()
            } catch (e: NoTransformationFoundException) {
                null
            } finally {
                client.close()
            }

            if (response.status == HttpStatusCode.Found) {
                val location = response.headers[HttpHeaders.Location]
                if (location != null) {
                    // The redirect's decoded content is ignored, leaving loginOptions null so this
                    // pass is counted.
                    currentRequest = networkClient.resolveRedirect(currentRequest, location)
                } else {
                    loginOptions = receivedOptions
                }
            } else if (response.status == HttpStatusCode.TemporaryRedirect) {
                val location = response.headers[HttpHeaders.Location]
                if (location != null) {
                    currentRequest = networkClient.withCloudEnvironment(currentRequest, location)
                } else {
                    loginOptions = receivedOptions
                }
            } else {
                // Non-redirect statuses finish the loop only when a body was decoded; a null body
                // is retried.
                loginOptions = receivedOptions
            }

            // Every followed redirect and every response without a readable body counts toward the
            // limit.
            if (loginOptions == null) {
                redirectCount++
            }
            // For example, after the fifth redirect or bodiless response redirectCount is 5, so the
            // loop stops here and the call throws.
            if (loginOptions == null && redirectCount < maxRedirects) {
                continue
            }

            // A null result can only get here after maxRedirects counted responses.
            loginOptions ?: throw IllegalArgumentException("No valid response after $redirectCount redirects")
            // Only the value is returned; the headers of the final response are wrapped alongside
            // it.
            return ResultWrapper(loginOptions, responseHeaders).value
        }
    }
}
