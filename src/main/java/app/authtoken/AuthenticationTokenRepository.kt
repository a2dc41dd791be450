/*
 * Implements the domain token repository by handing every call to a local token source. Token
 * information is converted by one mapper on the way in and by another on the way out. Plain token
 * strings and scopes pass straight through, and clear wipes the local source.
 */
package app.authtoken

import accesstokens.AccessTokenDomainToUiMapper
import accesstokens.AccessTokenDataMapper
import auth.domain.AuthenticationTokenInformationDomainModel as AccessTokenInformationDomainModel
import auth.domain.AuthenticationTokenRepository as DomainAuthenticationTokenRepository
import auth.local.AuthenticationTokenLocalSource
import app.token.Token

class AuthenticationTokenRepository(
    private val authenticationTokenLocalSource: AuthenticationTokenLocalSource,
    private val authenticationTokenInformationDomainToDataMapper: AccessTokenDataMapper,
    private val accessTokenDataToDomainMapper: AccessTokenDomainToUiMapper,
) : DomainAuthenticationTokenRepository {

    override fun saveToken(value: String?) {
        // A null value is ignored, so saveToken(null) leaves any previously stored token in place
        // rather than erasing it.
        value?.let(authenticationTokenLocalSource::saveAccessToken)
    }

    override fun getToken(): String? = authenticationTokenLocalSource.getStoredToken()

    override fun saveScopes(scopes: List<String>) {
        authenticationTokenLocalSource.saveScopes(scopes)
    }

    override fun saveAccessTokenInformation(accessTokenInformation: AccessTokenInformationDomainModel) {
        authenticationTokenLocalSource.saveAccessTokenInformation(
            authenticationTokenInformationDomainToDataMapper.map(accessTokenInformation)
        )
    }

    override fun getAccessToken(): Token? =
        authenticationTokenLocalSource.getAppAccessToken()?.let(accessTokenDataToDomainMapper::toDomain)

    /**
     * Converts with the same mapper as saveAccessTokenInformation but stores through
     * saveAccessTokenValue, a different call on the local source.
     */
    override fun saveRefreshToken(accessTokenInformation: AccessTokenInformationDomainModel) {
        authenticationTokenLocalSource.saveAccessTokenValue(
            authenticationTokenInformationDomainToDataMapper.map(accessTokenInformation)
        )
    }

    override fun clear() {
        authenticationTokenLocalSource.clear()
    }
}
