/*
 * Adapts an injected SsoRefreshTokenService to the RefreshTokenSource contract. The request data
 * is mapped to the API model, sent through the service, and the API response is mapped back to
 * SsoRefreshTokenResponse. Which endpoint is called depends on which service implementation is
 * injected.
 */
package com.galdenix.residential.data.session.datasource.remote

import a90.RefreshTokenRequestData
import a90.SsoRefreshTokenResponse
import com.galdenix.source.network.NetworkClient
import y80.RefreshTokenSource
import y80.SsoRefreshTokenService
import z80.RefreshTokenRequestDataToSsoApiMapper
import z80.SsoRefreshTokenResponseApiToDataMapper

internal class SsoRefreshTokenDataSource(
    private val ssoRefreshTokenService: SsoRefreshTokenService,
    private val refreshTokenRequestDataToSsoApiMapper: RefreshTokenRequestDataToSsoApiMapper,
    private val ssoRefreshTokenResponseApiToDataMapper: SsoRefreshTokenResponseApiToDataMapper,
) : RefreshTokenSource {

    override suspend fun refreshToken(
        networkClient: NetworkClient,
        loginId: String,
        requestData: RefreshTokenRequestData,
    ): SsoRefreshTokenResponse {
        // Nothing here catches errors, so any exception from the service or either mapper reaches
        // the caller unchanged.
        return ssoRefreshTokenService.refreshToken(
            networkClient,
            loginId,
            refreshTokenRequestDataToSsoApiMapper.map(requestData)
        ).let(ssoRefreshTokenResponseApiToDataMapper::map)
    }
}
