/*
 * Performs an SSO token refresh for one login by building a request on TokenRefreshNetworkClient
 * and decoding the reply into the response model.
 */
package com.galdenix.source.network.configuration.plume.tokenrefresh.service

import com.galdenix.source.network.configuration.plume.tokenrefresh.TokenRefreshNetworkClient
import app.network.HttpEndpoints
import app.network.HttpHeader
import app.network.request.CallHeader
import ssoservice.SsoRefreshTokenService
import io.ktor.client.call.body
import app.sso.tokenrefresh.SsoRefreshTokenRequestApiModel as SsoRefreshTokenRequest
import app.sso.tokenrefresh.SsoRefreshTokenResponseApiModel as SsoRefreshTokenResponse

internal class DefaultSsoRefreshTokenService(
    private val networkClient: TokenRefreshNetworkClient
) : SsoRefreshTokenService {
    override suspend fun refreshToken(
        loginId: String,
        appId: String?,
        requestBody: SsoRefreshTokenRequest
    ): SsoRefreshTokenResponse =
        networkClient.execute {
            endpoint = HttpEndpoints.AuthorizePath("sso/partners/{loginId}/refreshToken")
            // Fills the {loginId} placeholder, so loginId "abc" targets
            // sso/partners/abc/refreshToken.
            pathParameters("loginId" to loginId)
            // A null appId adds no appId query parameter at all.
            appId?.let {
                queryParameters("appId" to it)
            }
            body = requestBody
            authorization = HttpHeader.AuthorizationHeader.INSTANCE
            // The refresh token from the request body is sent under the same header key
            addHeader(CallHeader(HttpHeader.AuthorizationHeader.INSTANCE, requestBody.refreshToken))
            // Error statuses are not raised as exceptions, so body() tries to decode them as the
            // response model too.
            expectSuccess = false
        }.body()
}
