/*
 * Swaps a freshly refreshed access token for an exchange response by sending the request body to
 * the authorize-path exchange endpoint through the shared token-refresh client. A Forbidden reply
 * becomes a dedicated exchange exception, and every other error response is rethrown as it came.
 */
package com.galdenix.source.network.configuration.plume.tokenrefresh.service

import app.auth.BellManitobaExchangeTokenRequestApiModel as ExchangeTokenInput
import com.galdenix.source.network.configuration.exception.ErrorResponseApiException
import com.galdenix.source.network.configuration.plume.tokenrefresh.TokenRefreshNetworkClient
import com.galdenix.source.network.configuration.plume.tokenrefresh.exception.BellCloudRequestException
import com.galdenix.source.network.configuration.plume.tokenrefresh.model.NetworkRequest as TokenRefreshRequest
import app.network.config.BellExchangeTokenResponseApiModel
import io.ktor.http.HttpStatusCode
import app.network.HttpEndpoints

class BellManitobaExchangeTokenService(
    private val networkClient: TokenRefreshNetworkClient,
) {

    suspend fun exchangeManitobaToken(
        requestBody: ExchangeTokenInput
    ): BellExchangeTokenResponseApiModel = try {
        // The request is built on each call, taking its default headers and base URL from the same
        // client that executes it.
        networkClient.execute(
            request = TokenRefreshRequest.Builder()
                .endpoint(HttpEndpoints.AuthorizePath("iguana/exchangeMtsToken"))
                .requestBody(requestBody = requestBody)
                .refreshTokenEnabled(isAuthenticated = false)
                .build(defaultHeaders = networkClient.defaultHeaders(), baseUrl = networkClient.baseUrl)
        )
    } catch (exception: ErrorResponseApiException) {
        // Only status 403 is remapped; a 500, for example, fails this check and reaches the
        // rethrow below.
        if (exception.code == HttpStatusCode.Forbidden.value) {
            throw BellCloudRequestException.ExchangeTokenException()
        }
        throw exception
    }
}
