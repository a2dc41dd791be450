/*
 * Declares device-side storage for the session's tokens. Writes go through separate calls for the
 * raw token, its scopes and its token information, and reads return a string or an AccessToken.
 */
package auth.local

import auth.token.AccessToken
import auth.token.AuthenticationTokenInformationDataModel

/** The session's stored tokens on the device (implemented by AuthenticationTokenLocalDataSource). */
interface AuthenticationTokenLocalSource {
    fun saveAccessToken(token: String)
    fun saveScopes(scopes: List<String>)
    fun getAppAccessToken(): AccessToken?
    fun saveAccessTokenValue(accessTokenInformation: AuthenticationTokenInformationDataModel)
    fun saveAccessTokenInformation(accessTokenInformation: AuthenticationTokenInformationDataModel)
    fun getStoredToken(): String?
    fun clear()
}
