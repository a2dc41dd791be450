/*
 * Exchanges a token at a fixed endpoint, sending only the request body and decoding the reply; it
 * fulfils the same SsoRefreshTokenService contract as DefaultSsoRefreshTokenService, so either can
 * serve refreshToken calls.
 */
package com.galdenix.source.network.configuration.plume.tokenrefresh.service

import com.galdenix.source.network.configuration.plume.tokenrefresh.TokenRefreshNetworkClient
import app.network.HttpEndpoints
import ssoservice.SsoRefreshTokenService
import io.ktor.client.call.body
import app.sso.tokenrefresh.SsoRefreshTokenRequestApiModel as SsoRefreshTokenRequest
import app.sso.tokenrefresh.SsoRefreshTokenResponseApiModel as SsoRefreshTokenResponse

internal class JcomSsoRefreshTokenService(
    private val tokenRefreshNetworkClient: TokenRefreshNetworkClient
) : SsoRefreshTokenService {
    // loginId and appId are not used by this endpoint
    override suspend fun refreshToken(
        loginId: String,
        appId: String?,
        requestBody: SsoRefreshTokenRequest
    ): SsoRefreshTokenResponse =
        tokenRefreshNetworkClient.execute {
            // No path, query or header values are added, so the request target is the same for
            // every login.
            endpoint = HttpEndpoints.AuthorizePath("fuji/exchangeToken")
            body = requestBody
            expectSuccess = false
        }.body()
}
