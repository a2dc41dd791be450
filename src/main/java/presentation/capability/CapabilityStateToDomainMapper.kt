package presentation.capability

import app.capability.AuthToken
import util.reflect.DataMapper
import auth.token2.AuthRequest

class CapabilityStateToDomainMapper : DataMapper<AuthRequest, AuthToken>() {

    /**
     * Each request variant maps to the matching token variant; the sa and auth fields are renamed
     * to the BrateLor and connect names.
     */
    override fun mapToData(input: AuthRequest): AuthToken {
        return when (input) {
            is AuthRequest.WithExchangeToken -> {
                AuthToken.WithExchangeToken(
                    saToken = input.saToken,
                    saUrl = input.saUrl,
                    appType = input.appType
                )
            }
            is AuthRequest.WithSamsungAuthenticationToken -> {
                AuthToken.WithSamsungAuthenticationToken(
                    authCode = input.authCode,
                    authUrl = input.authUrl,
                    codeVerifier = input.codeVerifier,
                    appType = input.appType
                )
            }
        }
    }
}
