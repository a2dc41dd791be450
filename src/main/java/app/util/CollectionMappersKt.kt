package app.util

import app.auth.TokenValue
import com.galdenix.source.network.configuration.plume.tokenrefresh.model.AccessTokenTypeDatabase

/** Maps a stored access token's kind to the value saved under the access token type key. */
class CollectionMappersKt {
    fun convert(type: TokenValue): AccessTokenTypeDatabase = when (type) {
        is TokenValue.AccessToken -> AccessTokenTypeDatabase.OWNER
    }
}
