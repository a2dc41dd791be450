/*
 * Refreshes a token through the SSO service. The request mapper converts the data-layer input,
 * which is sent along with the client id and the optional secret. The response mapper then turns
 * the service's reply into a RefreshTokenOutput.
 */
package com.galdenix.source.network.configuration.plume.tokenrefresh.source

import app.auth.RefreshTokenInput
import app.auth.RefreshTokenOutput
import requestmapper.DeviceSteeringModule
import responsemapper.PreferencesModuleHolder
import ssoservice.SsoRefreshTokenService
import accesstoken.persistence.TokenRefresher

class SsoRefreshTokenDataSource(
    private val ssoRefreshTokenService: SsoRefreshTokenService,
    private val refreshTokenRequestDataToSsoApiMapper: DeviceSteeringModule,
    private val ssoRefreshTokenResponseApiToDataMapper: PreferencesModuleHolder
) : TokenRefresher {

    override suspend fun refreshToken(
        clientId: String,
        clientSecret: String?,
        input: RefreshTokenInput
    ): RefreshTokenOutput {
        // Any exception from either mapper or from the service call propagates unhandled to the
        // caller.
        return ssoRefreshTokenResponseApiToDataMapper.map(
            ssoRefreshTokenService.refreshToken(
                clientId,
                clientSecret,
                refreshTokenRequestDataToSsoApiMapper.map(input)
            )
        )
    }
}
