/*
 * Builds an AccessToken from a stored token value and its database type, choosing the Owner or
 * CoManager subtype.
 */
package accesstokens

import mapper.DomainMapper
import auth.token.AccessToken
import com.galdenix.source.network.configuration.plume.tokenrefresh.model.AccessTokenTypeDatabase

class AccessTokenDomainMapper : DomainMapper<Any, AccessToken>() {
    override fun map(input: Any): AccessToken {
        val itemInput = (input as MapperInput)
        // The when is used as a value, so it must cover every AccessTokenTypeDatabase constant;
        // adding a constant stops this from compiling until a branch is added.
        return when (itemInput.tokenType) {
            AccessTokenTypeDatabase.CO_MANAGER -> AccessToken.CoManager(itemInput.tokenValue)
            AccessTokenTypeDatabase.OWNER -> AccessToken.Owner(itemInput.tokenValue)
        }
    }

    data class MapperInput(
        val tokenValue: String,
        val tokenType: AccessTokenTypeDatabase,
    )
}
