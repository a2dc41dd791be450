/*
 * Maps the passwordless-login data model to the domain result; the pending token becomes
 * unusableAccessToken and the millisecond lifetime is dropped.
 */
package app.data.mapper

import app.data.api.PasswordlessLoginDataModel
import auth.domain2.PasswordlessLogin
import mapper.DomainMapper
class SessionTokenMapper :
    DomainMapper<PasswordlessLoginDataModel, PasswordlessLogin>() {

    override fun map(input: PasswordlessLoginDataModel): PasswordlessLogin {
        with(input) {
            // The refresh token and its lifetime in seconds pass through unchanged.
            return PasswordlessLogin(
                unusableAccessToken = pendingToken,
                userId = userId,
                refreshToken = refreshToken,
                refreshTokenTimeToLiveSeconds = refreshTokenTimeToLiveSeconds
            )
        }
    }
}
