/*
 * Builds a refresh-token request for the sso/partners/{loginId}/refreshToken path carrying the
 * given body, then executes it through the supplied NetworkClient with that client's host, headers
 * and default parameters, decoding the reply as SsoRefreshTokenResponseApiModel.
 */
package com.galdenix.residential.data.session.datasource.remote

import a90.SsoRefreshTokenRequestApiModel
import a90.SsoRefreshTokenResponseApiModel
import com.galdenix.source.network.NetworkClient
import com.galdenix.common.data.network.model.ApiRequest.NetworkRequestBuilder
import gs0.RequestOptions
import wi.ApiRequestSpec
import y80.SsoRefreshTokenService

/**
 * Default SSO refresh token service.
 */
internal class DefaultSsoRefreshTokenService : SsoRefreshTokenService {

    override suspend fun refreshToken(
        networkClient: NetworkClient,
        loginId: String,
        requestData: SsoRefreshTokenRequestApiModel,
    ): SsoRefreshTokenResponseApiModel {
        val requestBuilder = NetworkRequestBuilder(ApiRequestSpec.HttpEndpointKind).apply {
            options(RequestOptions.Path("sso/partners/{loginId}/refreshToken"))
            // The key must match the {loginId} placeholder in the path set just above, or the
            // login id is not substituted.
            pathParam("loginId" to loginId)
            body(requestData)
            // Retries are switched off in the builder for this call.
            retryEnabled = false
        }
        val baseUrl = networkClient.cloudHost
        val headers = networkClient.headers
        return networkClient.execute<SsoRefreshTokenResponseApiModel>(
            requestBuilder.build(baseUrl, networkClient.defaultParameters, headers)
        )
    }
}
