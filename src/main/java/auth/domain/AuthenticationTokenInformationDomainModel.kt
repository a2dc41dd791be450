/*
 * Holds an access token together with the timestamp it expires at.
 */
package auth.domain

import app.token.Token

data class AuthenticationTokenInformationDomainModel(
    val accessToken: Token,
    val tokenExpiresAtTimestamp: Long
)
