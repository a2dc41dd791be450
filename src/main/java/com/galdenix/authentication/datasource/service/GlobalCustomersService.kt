/*
 * Fetches the global customer list from the global authentication host with a bearer token and
 * follows redirects by hand. A GET request is built once from the network client's cloud host,
 * default path parameters and default headers. It is then sent in a loop where each attempt opens
 * a fresh HTTP client, reads the body, closes the client and checks the status. A 302 with a
 * Location header is resolved through the network client, a 307 with one is rewritten for the
 * cloud environment, and any other response ends the loop with the body that was read.
 */
package com.galdenix.authentication.datasource.service

import api.ApiEndpoint
import api.ResultWrapper
import com.galdenix.authentication.datasource.model.GlobalCustomer
import com.galdenix.source.network.NetworkClient
import com.galdenix.source.network.model.NetworkRequest as NetworkRequest2
import app.network.HttpHeader
import io.ktor.client.call.NoTransformationFoundException
import io.ktor.client.call.body
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import app.network.request.CallHeader
import io.ktor.util.toMap

class GlobalCustomersService(
    private val networkClient: NetworkClient,
    private val globalAuthenticationHost: String
) {

    /**
     * Returns the decoded list, or throws IllegalArgumentException after five counted responses
     * without a body; failures from httpResponse propagate unchanged.
     */
    suspend fun fetchGlobalCustomers(accessToken: String): List<GlobalCustomer> {
        val builder = NetworkRequest2.Builder(ApiEndpoint.Get).apply {
            setHost(globalAuthenticationHost)
            header(CallHeader(HttpHeader.AuthorizationHeader.INSTANCE, "Bearer $accessToken"))
        }
        val baseUrl = networkClient.cloudHost
        val defaultHeaders = networkClient.defaultHeaders()
        val request = builder.build(baseUrl, networkClient.defaultPathParameters, defaultHeaders)

        var currentRequest = request
        var responseBody: List<GlobalCustomer>? = null
        var redirectCount = 0
        val maxRedirects = 5

        // Redirects are followed by hand; the request is sent again while no body
        // has been read, until maxRedirects responses came without a result.
        while (true) {
            // The client kind comes from the first request's refreshTokenEnabled flag, so every
            // attempt uses the same kind even after currentRequest changes.
            val client = with(request) {
                if (refreshTokenEnabled) {
                    networkClient.createHttpClient()
                } else {
                    networkClient.createHttpClientWithoutRefreshToken()
                }
            }
            // On a send failure the client is closed here before rethrowing, because the finally
            // below is never reached on that path.
            val response = try {
                networkClient.httpResponse(client, currentRequest)
            } catch (exception: Throwable) {
                client.close()
                throw exception
            }
            val responseHeaders = response.headers.toMap()

            // The body is decoded before the status is checked, so redirect responses are decoded
            // too; a missing converter yields null instead of failing, and the finally closes the
            // client whether decoding succeeds or throws.
            val receivedBody = try {
                response.body<List<GlobalCustomer>?>()
            } catch (e: NoTransformationFoundException) {
                null
            } finally {
                client.close()
            }

            if (response.status == HttpStatusCode.Found) {
                val location = response.headers[HttpHeaders.Location]
                if (location != null) {
                    // Whatever a followed redirect carried is dropped, so this attempt leaves
                    // responseBody null and counts toward the limit.
                    currentRequest = networkClient.resolveRedirect(currentRequest, location)
                } else {
                    responseBody = receivedBody
                }
            } else if (response.status == HttpStatusCode.TemporaryRedirect) {
                val location = response.headers[HttpHeaders.Location]
                if (location != null) {
                    currentRequest = networkClient.withCloudEnvironment(currentRequest, location)
                } else {
                    responseBody = receivedBody
                }
            } else {
                // Any other status, error codes included, ends the loop unless its decoded body is
                // null.
                responseBody = receivedBody
            }

            // Every followed redirect and every bodiless response is counted, so the limit caps
            // both.
            if (responseBody == null) {
                redirectCount++
            }
            // For example, five redirects or bodiless responses in a row leave redirectCount at 5,
            // and the loop stops and throws.
            if (responseBody == null && redirectCount < maxRedirects) {
                continue
            }

            // Reached with a null result only after maxRedirects counted responses.
            responseBody ?: throw IllegalArgumentException("No valid response after $redirectCount redirects")
            // Pairs the body with this last response's headers and returns only the value.
            return ResultWrapper(responseBody, responseHeaders).value
        }
    }
}
