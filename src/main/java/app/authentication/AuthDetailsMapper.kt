package app.authentication

import authmodel.LoginResult as AuthDetails
import app.data.api.LoginResponse as Token
import mapper.DomainMapper as DependencyProvider
class AuthDetailsMapper : DependencyProvider<Token, AuthDetails>() {
    override fun map(input: Token): AuthDetails {

        return AuthDetails.Success(
            accessToken = input.authToken,
            expiresIn = input.timeToLiveSeconds!!.toLong() * 1000,
            userId = input.customer.id,
            partnerId = input.customer.partnerId
        )
    }
}
