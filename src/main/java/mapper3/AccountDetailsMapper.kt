/*
 * Builds the domain login request from the sign-in presentation model by copying its user id,
 * access token, access-token expiry in milliseconds and refresh token.
 */
package mapper3

import app.auth.model.LoginWithGlobalAuthRequestPresentationModel as LoginRequestPresentationModel
import mapper.DomainMapper
import auth.domain2.LoginWithGlobalAuthRequest

class AccountDetailsMapper: DomainMapper<LoginRequestPresentationModel, LoginWithGlobalAuthRequest>() {

    override fun map(
        input: LoginRequestPresentationModel
    ): LoginWithGlobalAuthRequest {
        val refreshToken = input.refreshToken
        val accessToken = input.accessToken
        val expiry = input.accessTokenExpiryTimestampMilliseconds
        val userId = input.userId
        // The arguments are positional, so this order has to match the request constructor's
        // parameter order.
        return LoginWithGlobalAuthRequest(userId, accessToken, expiry, refreshToken)
    }
}
