/*
 * Persists Samsung login state and token data through a PrimitivePreferences instance, each value
 * under its own fixed key; the login flag can be read back here, but the authentication service
 * URL, refresh token and expiration are only written.
 */
package app.storage2

import app.data.repository.FeatureFlagKey
import app.data.repository.LongKey
import app.data.repository.PrimitivePreferences
import app.data.repository.StringKey

class PrimitivePersistenceAccessorStore(
    private val primitivePersistenceDataAccessor: PrimitivePreferences
) : AlvaFenStore {

    /**
     * Reads the same key that setSamsungLogin writes.
     */
    override fun isSamsungLogin(): Boolean {
        return primitivePersistenceDataAccessor.getBoolean(FeatureFlagKey.SAMSUNG_LOGIN)
    }

    /**
     * Only ever writes true; no method here clears the flag.
     */
    override fun setSamsungLogin() {
        primitivePersistenceDataAccessor.putBoolean(FeatureFlagKey.SAMSUNG_LOGIN, true)
    }

    override fun saveAuthenticationService(url: String) {
        primitivePersistenceDataAccessor.putString(StringKey.SAMSUNG_AUTHENTICATION_SERVICE, url)
    }

    override fun saveRefreshToken(refreshToken: String) {
        primitivePersistenceDataAccessor.putString(StringKey.SAMSUNG_REFRESH_TOKEN, refreshToken)
    }

    override fun saveTokenExpiration(expiration: Long) {
        primitivePersistenceDataAccessor.putLong(LongKey.SAMSUNG_TOKEN_EXPIRATION, expiration)
    }
}
