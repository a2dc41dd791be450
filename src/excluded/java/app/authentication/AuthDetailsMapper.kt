package app.authentication

import authmodel.AuthDetails
import authmodel.Token
import mapper.DomainMapper as DependencyProvider
class AuthDetailsMapper : DependencyProvider<Token, AuthDetails>() {
    override fun map(input: Token): AuthDetails {

        return AuthDetails.Session(
            token = input.accessToken,
            validUntilMs = input.expiresInSeconds.toLong() * 1000,
            customerId = input.customer.id,
            firebaseUid = input.customer.email
        )
    }
}
