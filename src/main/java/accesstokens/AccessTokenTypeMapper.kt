/*
 * Gives the AccessTokenTypeDatabase constant for a domain AccessToken, the reverse of the type
 * choice in AccessTokenDomainMapper; input that is not an AccessToken throws ClassCastException.
 */
package accesstokens

import auth.token.AccessToken
import com.galdenix.source.network.configuration.plume.tokenrefresh.model.AccessTokenTypeDatabase
import util.reflect.DataMapper

class AccessTokenTypeMapper : DataMapper<Any, AccessTokenTypeDatabase>() {

    override fun mapToData(input: Any): AccessTokenTypeDatabase {
        return when (input as AccessToken) {
            is AccessToken.Owner -> AccessTokenTypeDatabase.OWNER
            is AccessToken.CoManager -> AccessTokenTypeDatabase.CO_MANAGER
        }
    }
}
