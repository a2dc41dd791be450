package ssoservice

import app.sso.tokenrefresh.SsoRefreshTokenRequestApiModel
import app.sso.tokenrefresh.SsoRefreshTokenResponseApiModel

/** The cloud call that exchanges a partner refresh token (one implementation per partner flavor). */
interface SsoRefreshTokenService {
    suspend fun refreshToken(
        loginId: String,
        appId: String?,
        requestBody: SsoRefreshTokenRequestApiModel
    ): SsoRefreshTokenResponseApiModel
}
