package accesstokens

import auth.token.AccessToken
import com.galdenix.wifi.data.token.AccessTokenTypeDatabase
import util.reflect.DataMapper

class AccessTokenTypeMapper : DataMapper() {

    override fun map(input: Any?): AccessTokenTypeDatabase {
        // Gives the stored type for a token so it can be persisted alongside its value.
        return when (input as AccessToken) {
            is AccessToken.OwnerToken -> AccessTokenTypeDatabase.OWNER
            is AccessToken.CoManagerToken -> AccessTokenTypeDatabase.CO_MANAGER
        }
    }
}
