/*
 * Persists authentication tokens in a key-value preferences store. setToken and getToken keep a
 * single string under the refresh-token entry. writeJson records an access token's string, its
 * mapped type and its expiry as three separate entries, and getExpiryTime reads the expiry back.
 */
package accesstoken.persistence

import app.auth.TokenData as AccessTokenInformation
import app.data.repository.LongKey.AccessTokenExpireAt
import app.data.repository.PrimitivePreferences
import app.data.repository.StringKey.AccessToken
import app.util.CollectionMappersKt

class AccessTokenLocalDataSource(
    private val primitivePersistenceDataAccessor: PrimitivePreferences,
    private val accessTokenTypeDataToDatabaseMapper: CollectionMappersKt
) : TokenStorage {

    override fun setToken(token: String) {
        primitivePersistenceDataAccessor.putString(RefreshTokenType.INSTANCE.defaultKey, token)
    }

    override fun getToken(): String? {
        // Reads through the fallback lookup, passing the RefreshTokenType object itself, whereas
        // setToken writes to that object's defaultKey.
        return primitivePersistenceDataAccessor.getStringWithFallback(RefreshTokenType.INSTANCE)
    }

    override fun writeJson(accessTokenInformation: AccessTokenInformation) {
        primitivePersistenceDataAccessor.putString(AccessToken, accessTokenInformation.type.token())
        primitivePersistenceDataAccessor.setComplexObject(
            key = AccessTokenType.INSTANCE,
            value = accessTokenTypeDataToDatabaseMapper.convert(accessTokenInformation.type)
        )
        primitivePersistenceDataAccessor.putLong(AccessTokenExpireAt, accessTokenInformation.expireAt)
    }

    override fun getExpiryTime(): Long {
        return primitivePersistenceDataAccessor.getLong(AccessTokenExpireAt)
    }
}
