package responsemapper

import app.auth.RefreshTokenOutput
import app.sso.tokenrefresh.SsoRefreshTokenResponseApiModel

/** Maps the SSO refresh response to the new session token, its lifetime and the next refresh token. */
class PreferencesModuleHolder {
    fun map(response: SsoRefreshTokenResponseApiModel): RefreshTokenOutput =
        RefreshTokenOutput(
            sessionToken = response.sessionToken,
            timeToLiveSeconds = response.timeToLiveSeconds,
            refreshToken = response.refreshToken
        )
}
