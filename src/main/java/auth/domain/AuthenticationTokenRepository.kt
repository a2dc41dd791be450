package auth.domain

import app.token.Token

/** The stored access, refresh and scope tokens of the session (implemented by app.authtoken.AuthenticationTokenRepository). */
interface AuthenticationTokenRepository {
    fun saveToken(value: String?)
    fun getToken(): String?
    fun saveScopes(scopes: List<String>)
    fun saveAccessTokenInformation(accessTokenInformation: AuthenticationTokenInformationDomainModel)
    fun getAccessToken(): Token?
    fun saveRefreshToken(accessTokenInformation: AuthenticationTokenInformationDomainModel)
    fun clear()
}
