/*
 * Turns a domain AccessToken into the UI Token of the same role, keeping its value; input of
 * another type throws ClassCastException.
 */
package accesstokens

import mapper.DomainMapper
import app.token.Token
import auth.token.AccessToken

class AccessTokenDomainToUiMapper : DomainMapper<Any, Token>() {

    override fun map(input: Any): Token {
        val accessToken = input as AccessToken
        return when (accessToken) {
            is AccessToken.CoManager -> Token.CoManager(accessToken.tokenValue)
            is AccessToken.Owner -> Token.Owner(accessToken.tokenValue)
        }

    }
}
