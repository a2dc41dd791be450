/*
 * Requests new tokens from the OAuth token endpoint using a refresh_token grant sent as a form
 * body. The token provider is read on every call, and its host is passed to execute as cloudEnvUrl
 * alongside the client's base URL. The provider's clientId is set as the Authorization header
 * value, with the content-type header added explicitly.
 */
package com.galdenix.source.network.configuration.plume.tokenrefresh.service

import accesstoken.persistence.TokenProvider
import com.galdenix.source.network.configuration.plume.tokenrefresh.TokenRefreshNetworkClient
import com.galdenix.source.network.configuration.plume.tokenrefresh.model.NetworkRequest as TokenRefreshRequest
import app.network.config.BellManitobaLoginResponseApiModel
import app.network.request.CallHeader
import io.ktor.client.request.forms.FormDataContent
import io.ktor.http.Parameters
import app.network.HttpEndpoints
import app.network.HttpHeader

class BellRefreshTokenService(
    private val networkClient: TokenRefreshNetworkClient,
    private val bellAuthenticationCloudConfigurationAccessor: TokenProvider
) {
    suspend fun refreshManitobaToken(
        refreshToken: String
    ): BellManitobaLoginResponseApiModel {
        // The cloud configuration supplies the cloud URL and the authorization header value
        val cloudEnvironment = bellAuthenticationCloudConfigurationAccessor.getTokenSource()

        // The result is the raw login response model, which the data source uses both to build the
        // exchange request and for the final refresh token and expiry.
        return networkClient.execute(
            cloudEnvUrl = cloudEnvironment.host,
            request = TokenRefreshRequest.Builder()
                .endpoint(
                    endpoint = HttpEndpoints.RootRoute(
                        "authservice/oauth/token"
                    )
                )
                .contentType(mediaType = HttpHeader.ContentTypeHeader.INSTANCE)
                .header(
                    callHeader = CallHeader(
                        headerName = HttpHeader.AuthorizationHeader.INSTANCE,
                        value = cloudEnvironment.clientId
                    )
                )
                .refreshTokenEnabled(isAuthenticated = false)
                .requestBody(
                    requestBody = FormDataContent(
                        Parameters.build {
                            // With grant_type refresh_token, the OAuth 2.0 server exchanges the
                            // refresh_token field for new tokens. FormDataContent encodes these
                            // three pairs as application/x-www-form-urlencoded.
                            append(name = "grant_type", value = "refresh_token")
                            append(name = "client_id", value = "CLIENT_ID_PLACEHOLDER")
                            // The caller's refresh token is sent as given, with no check for an
                            // empty or blank value.
                            append(name = "refresh_token", value = refreshToken)
                        }
                    )
                )
                .build(
                    defaultHeaders = networkClient.defaultHeaders(),
                    baseUrl = networkClient.baseUrl
                )
        )
    }
}
