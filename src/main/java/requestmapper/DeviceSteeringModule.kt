package requestmapper

import app.auth.RefreshTokenInput
import app.sso.tokenrefresh.SsoRefreshTokenRequestApiModel

/** Maps the refresh-token input to the SSO refresh request body. */
class DeviceSteeringModule {
    fun map(input: RefreshTokenInput): SsoRefreshTokenRequestApiModel =
        SsoRefreshTokenRequestApiModel(refreshToken = input.refreshToken)
}
