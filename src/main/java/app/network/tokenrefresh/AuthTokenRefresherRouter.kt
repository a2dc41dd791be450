/*
 * Delegates each token refresh check to one of three injected refreshers, or to a no-op. The
 * choice is made anew on every call by reading stored preference values, and the chosen
 * refresher's result is returned unchanged.
 */
package app.network.tokenrefresh

import com.galdenix.source.network.configuration.plume.tokenrefresh.model.LoginAccountTypeDataModel
import app.data.repository.FeatureFlagKey
import app.data.repository.PrimitivePreferences
import app.data.repository.StringKey
import refresh.TokenRefreshCheck as TokenRefresher

/**
 * Picks the refresher that matches the credentials held in persistence and falls back to
 * [NoRefreshNeeded] when none of them applies.
 */
class AuthTokenRefresherRouter(
    private val globalAuthTokenRefresher: TokenRefresher,
    private val residentialTokenRefresher: TokenRefresher,
    private val plumeTokenRefresher: TokenRefresher,
    private val primitivePersistenceDataAccessor: PrimitivePreferences
) : TokenRefresher {

    /**
     * Returns NotNeeded straight away without touching storage or the network.
     */
    object NoRefreshNeeded : TokenRefresher {
        override suspend fun refreshTokenIfNeeded(): TokenRefresher.Result {
            return TokenRefresher.Result.NotNeeded
        }
    }

    override suspend fun refreshTokenIfNeeded(): TokenRefresher.Result {
        // Branches are tested top to bottom and the first match wins. For example, a stored global
        // auth environment id selects the global refresher even when a refresh token is also
        // stored. A null string counts as blank because of orEmpty.
        val tokenRefresher = when {
            primitivePersistenceDataAccessor.getString(StringKey.GlobalAuthCloudEnvironmentId).orEmpty().isNotBlank() -> {
                globalAuthTokenRefresher
            }
            primitivePersistenceDataAccessor.getString(StringKey.RefreshToken).orEmpty().isNotBlank() -> {
                plumeTokenRefresher
            }

            // The skip flag is only read when neither the environment id nor the refresh token is
            // present.
            primitivePersistenceDataAccessor.getBoolean(FeatureFlagKey.SkipTokenRefresh) -> {
                NoRefreshNeeded
            }

            // With no refresh token under the fallback key, the stored account type decides. Only
            // RESIDENTIAL goes to the residential refresher; null or any other type means no
            // refresh.
            primitivePersistenceDataAccessor.getStringWithFallback(RefreshTokenKey.INSTANCE).isNullOrBlank() -> {
                val type = primitivePersistenceDataAccessor.getComplexObject<LoginAccountTypeDataModel?>(
                    AccountTypeRequestKey.INSTANCE,
                )

                if (type != LoginAccountTypeDataModel.RESIDENTIAL) {
                    NoRefreshNeeded
                } else {
                    residentialTokenRefresher
                }
            }
            else -> residentialTokenRefresher
        }
        return tokenRefresher.refreshTokenIfNeeded()
    }
}
