/*
 * Turns a login response into a successful login result, carrying the token, lifetime and customer
 * ids across.
 */
package app.authentication

import authmodel.LoginResult
import app.data.api.LoginResponse
import mapper.DomainMapper
class AuthDetailsMapper : DomainMapper<LoginResponse, LoginResult>() {
    override fun map(input: LoginResponse): LoginResult {

        // Lifetime goes from seconds to milliseconds, so 3600 becomes 3600000; a null lifetime
        // throws a NullPointerException.
        return LoginResult.Success(
            accessToken = input.authToken,
            expiresIn = input.timeToLiveSeconds!!.toLong() * 1000,
            userId = input.customer.id,
            partnerId = input.customer.partnerId
        )
    }
}
