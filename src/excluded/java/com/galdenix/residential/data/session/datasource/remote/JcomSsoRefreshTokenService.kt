/*
 * Implements the same SsoRefreshTokenService contract as DefaultSsoRefreshTokenService, but sends
 * the body to the fixed fuji/exchangeToken path, so loginId is accepted yet never placed in the
 * request.
 */
package com.galdenix.residential.data.session.datasource.remote

import a90.SsoRefreshTokenRequestApiModel
import a90.SsoRefreshTokenResponseApiModel
import com.galdenix.source.network.NetworkClient
import com.galdenix.common.data.network.model.ApiRequest.NetworkRequestBuilder
import gs0.RequestOptions
import wi.ApiRequestSpec
import y80.SsoRefreshTokenService

internal class JcomSsoRefreshTokenService : SsoRefreshTokenService {

    override suspend fun refreshToken(
        networkClient: NetworkClient,
        loginId: String,
        requestData: SsoRefreshTokenRequestApiModel,
    ): SsoRefreshTokenResponseApiModel {
        val requestBuilder = NetworkRequestBuilder(ApiRequestSpec.HttpEndpointKind).apply {
            options(RequestOptions.Path("fuji/exchangeToken"))
            body(requestData)
            // As in the default service, retries are switched off in the builder for this request.
            retryEnabled = false
        }
        // Host, headers and default parameters all come from the passed client, so the target
        // server depends on which NetworkClient the caller hands in.
        val baseUrl = networkClient.cloudHost
        val headers = networkClient.headers
        return networkClient.execute<SsoRefreshTokenResponseApiModel>(
            requestBuilder.build(baseUrl, networkClient.defaultParameters, headers)
        )
    }
}
