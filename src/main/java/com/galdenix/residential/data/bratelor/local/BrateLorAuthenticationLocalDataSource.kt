/*
 * Stores a partner sign-in's service URL, refresh token and expiry as separate preference entries.
 * It records the sign-in itself with a flag that commit sets last.
 */
package com.galdenix.residential.data.bratelor.local

import app.data.repository.FeatureFlagKey
import app.data.repository.LongKey
import app.data.repository.PreferenceStore
import app.data.repository.StringKey
import smartthingssource.AuthenticationDataSourceProvider

/**
 * Keeps the partner sign-in's values in the preferences; commit marks the session as a partner
 * sign-in once the exchange has stored everything.
 */
class BrateLorAuthenticationLocalDataSource(
    private val primitivePersistenceAccessor: PreferenceStore,
) : AuthenticationDataSourceProvider {

    /**
     * True once the flag key is stored, whatever its value; in this class only commit writes it,
     * always with true.
     */
    override fun isAuthenticated(): Boolean =
        primitivePersistenceAccessor.hasBoolean(FeatureFlagKey.IsSamsungLogin)

    override fun saveUrl(url: String) {
        primitivePersistenceAccessor.putString(StringKey.SamsungAuthenticationService, url)
    }

    override fun saveRefreshToken(refreshToken: String) {
        primitivePersistenceAccessor.putString(StringKey.SamsungRefreshToken, refreshToken)
    }

    override fun saveExpiresAt(expiresAtInMilliseconds: Long) {
        primitivePersistenceAccessor.putLong(LongKey.SamsungTokenExpiration, expiresAtInMilliseconds)
    }

    /**
     * Call after the saves: the flag alone makes isAuthenticated true, even if a value was never
     * saved.
     */
    override fun commit() {
        primitivePersistenceAccessor.putBoolean(FeatureFlagKey.IsSamsungLogin, true)
    }
}
