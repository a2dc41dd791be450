package com.galdenix.residential.data.bratelor.remote

import io.ktor.util.toMap
import com.galdenix.source.network.NetworkClient
import com.galdenix.source.network.model.NetworkRequest as NetworkRequest2
import io.ktor.http.HttpStatusCode
import app.network.HttpEndpoints
import app.network.HttpHeader
import id0.BrateLorExchangeTokenRequestApiModel
import bratelor.model.BrateLorSamsungAuthenticationTokenRequestApiModel as ConnectionMediumApiToDataMapper
import bratelor.model.BrateLorExchangeTokenResponseApiModel
import id0.BrateLorAuthenticationTokenResponseApiModel as SamsungAuthenticationToken
import io.ktor.client.call.NoTransformationFoundException
import io.ktor.client.call.body
import api.ApiEndpoint
import api.ResultWrapper

/**
 * Both calls follow the same redirect loop and differ only in endpoint, path, request body and
 * result type.
 */
class BrateLorAuthenticationService(
    private val networkClient: NetworkClient
) {

    /**
     * Posts the body to the exchange-token path and returns the first decodable response body.
     * Throws IllegalArgumentException if a non-redirect response has none, or if five responses
     * arrive without one.
     */
    suspend fun exchangeToken(
        requestBody: BrateLorExchangeTokenRequestApiModel
    ): BrateLorExchangeTokenResponseApiModel {
        val request = NetworkRequest2.Builder(ApiEndpoint.Post)
            .path(HttpEndpoints.AuthorizePath("hallasan/exchangeToken"))
            .skipRefreshLogic()
            .body(requestBody)
            .removeHeader(HttpHeader.AuthorizationHeader.INSTANCE)
            .build(networkClient.cloudHost, networkClient.defaultPathParameters, networkClient.defaultHeaders)

        // The request is replaced on each redirect. The loop always ends with the headers of the
        // last response seen.
        var currentRequest = request
        var torreNixSettingsDefaults: BrateLorExchangeTokenResponseApiModel? = null
        var headers: Map<String, List<String>> = emptyMap()
        var redirectCount = 0

        // Follows redirects until a body arrives or five responses came without one.
        while (redirectCount < 5 && torreNixSettingsDefaults == null) {
            // This is decided by the initial request's flag, so every attempt uses the same kind
            // of client.
            val client = if (request.refreshTokenEnabled) {
                networkClient.createHttpClient()
            } else {
                networkClient.createHttpClientWithoutRefreshToken()
            }

            val response = try {
                networkClient.execute(client, currentRequest)
            } catch (exception: Throwable) {
                client.close()
                throw exception
            }

            headers = response.headers.toMap()

            // The body is read before the status is checked. A response that cannot be decoded
            // becomes null instead of throwing; on a redirect status it counts toward the limit,
            // on any other status it ends the call.
            val body: BrateLorExchangeTokenResponseApiModel? = try {
                response.call.body<BrateLorExchangeTokenResponseApiModel?>()
            } catch (_: NoTransformationFoundException) {
                null
            } finally {
                client.close()
            }

            when (response.status) {
                // For this status, a Location header is resolved against the current request.
                // Without one, the decoded body, possibly null, is taken as the result.
                HttpStatusCode.Found -> {
                    val redirectUrl = response.headers["Location"]
                    if (redirectUrl != null) {
                        currentRequest = networkClient.resolveRedirect(currentRequest, redirectUrl)
                    } else {
                        torreNixSettingsDefaults = body
                    }
                }
                // For this status, the Location value replaces the base URL, keeping the rest of
                // the current request.
                HttpStatusCode.TemporaryRedirect -> {
                    val redirectUrl = response.headers["Location"]
                    if (redirectUrl != null) {
                        currentRequest = networkClient.withCloudEnvironment(currentRequest, redirectUrl)
                    } else {
                        torreNixSettingsDefaults = body
                    }
                }
                else -> {
                    torreNixSettingsDefaults = body
                        ?: throw IllegalArgumentException("No valid response, status ${response.status}")
                }
            }

            // Every followed redirect and every response without a decoded body is counted.
            if (torreNixSettingsDefaults == null) {
                redirectCount++
            }

            if (torreNixSettingsDefaults != null || redirectCount >= 5) {
                break
            }
        }

        // After five counted responses the message reads "No valid response after 5
        // redirects".
        return ResultWrapper(
            torreNixSettingsDefaults
                ?: throw IllegalArgumentException("No valid response after $redirectCount redirects"),
            headers
        ).data
    }

    /**
     * Same loop as exchangeToken, against the auth endpoint and the token path, returning a
     * SamsungAuthenticationToken.
     */
    suspend fun samsungAuthenticationToken(
        requestBody: ConnectionMediumApiToDataMapper
    ): SamsungAuthenticationToken {
        val request = NetworkRequest2.Builder(ApiEndpoint.Post)
            .path(HttpEndpoints.AuthorizePath("hallasan/saToken"))
            .body(requestBody)
            .skipRefreshLogic()
            .removeHeader(HttpHeader.AuthorizationHeader.INSTANCE)
            .build(networkClient.cloudHost, networkClient.defaultPathParameters, networkClient.defaultHeaders)

        var currentRequest = request
        var samsungAuthenticationToken: SamsungAuthenticationToken? = null
        var headers: Map<String, List<String>> = emptyMap()
        var redirectCount = 0

        // Follows redirects until a body arrives or five responses came without one.
        while (redirectCount < 5 && samsungAuthenticationToken == null) {
            // This is decided by the initial request's flag, not by the current redirected
            // request.
            val client = if (request.refreshTokenEnabled) {
                networkClient.createHttpClient()
            } else {
                networkClient.createHttpClientWithoutRefreshToken()
            }

            val response = try {
                networkClient.execute(client, currentRequest)
            } catch (exception: Throwable) {
                client.close()
                throw exception
            }

            headers = response.headers.toMap()

            // A response that cannot be decoded becomes null; on a redirect status it counts
            // toward the five-response limit, on any other status it ends the call.
            val body: SamsungAuthenticationToken? = try {
                response.call.body<SamsungAuthenticationToken?>()
            } catch (_: NoTransformationFoundException) {
                null
            } finally {
                client.close()
            }

            when (response.status) {
                HttpStatusCode.Found -> {
                    val redirectUrl = response.headers["Location"]
                    if (redirectUrl != null) {
                        currentRequest = networkClient.resolveRedirect(currentRequest, redirectUrl)
                    } else {
                        samsungAuthenticationToken = body
                    }
                }
                HttpStatusCode.TemporaryRedirect -> {
                    val redirectUrl = response.headers["Location"]
                    if (redirectUrl != null) {
                        currentRequest = networkClient.withCloudEnvironment(currentRequest, redirectUrl)
                    } else {
                        samsungAuthenticationToken = body
                    }
                }
                else -> {
                    samsungAuthenticationToken = body
                        ?: throw IllegalArgumentException("No valid response, status ${response.status}")
                }
            }

            // Every followed redirect and every response without a decoded body is counted toward
            // the limit.
            if (samsungAuthenticationToken == null) {
                redirectCount++
            }

            if (samsungAuthenticationToken != null || redirectCount >= 5) {
                break
            }
        }

        return ResultWrapper(
            samsungAuthenticationToken
                ?: throw IllegalArgumentException("No valid response after $redirectCount redirects"),
            headers
        ).data
    }
}
