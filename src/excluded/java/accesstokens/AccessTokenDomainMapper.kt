package accesstokens

import mapper.DomainMapper
import auth.token.AccessToken
import com.galdenix.wifi.data.token.AccessTokenTypeDatabase

class AccessTokenDomainMapper : DomainMapper() {
    override fun map(input: Any?): AccessToken {
        val itemInput = (input as MapperInput)
        // Each stored token type maps to its domain token; the value string passes through
        // unchanged.
        return when (itemInput.tokenType) {
            AccessTokenTypeDatabase.CO_MANAGER -> AccessToken.CoManagerToken(itemInput.tokenValue)
            AccessTokenTypeDatabase.OWNER -> AccessToken.OwnerToken(itemInput.tokenValue)
        }
    }

    /**
     * Token value and its stored type, bundled because map takes a single input.
     */
    data class MapperInput(
        val tokenValue: String,
        val tokenType: AccessTokenTypeDatabase,
    )
}
