/*
 * Maps a UI Token to the domain AccessToken of the same role and carries its value across;
 * AccessTokenDataMapper uses it for the token field.
 */
package accesstokens

import util.reflect.DataMapper
import app.token.Token
import auth.token.AccessToken

class UiAccessTokenToDomainMapper : DataMapper<Any, AccessToken>() {
    override fun mapToData(input: Any): AccessToken {
        return when (val token = (input as Token)) {
            is Token.Owner -> AccessToken.Owner(token.value)
            is Token.CoManager -> AccessToken.CoManager(token.value)
        }
    }
}
