/*
 * Stores and reads authentication token data in a primitive preferences store: token strings under
 * string keys, scopes and token type as complex objects, and expiry as a long. getAppAccessToken
 * takes the token from the debug configuration accessor or, through orElse, from the stored app
 * token. It pairs that token with the stored type and maps both into an AccessToken.
 * saveAccessTokenInformation writes the value, mapped type and expiry together, while the other
 * save methods each write a single entry.
 */
package com.galdenix.wifi.data.authenticationtoken.local

import accesstokens.AccessTokenDomainMapper
import accesstokens.AccessTokenTypeMapper
import androidx.fragment.app.orElse
import accesstoken.persistence.AccessTokenType
import app.prefs.AccessTokenPreference
import auth.local.AuthenticationTokenLocalSource
import app.token2.ScopesAndAccessRightsKey
import com.galdenix.source.network.configuration.plume.tokenrefresh.model.AccessTokenTypeDatabase
import app.security.state.DebugConfigurationStateAccessor
import app.tracing.Logger2
import app.data.repository.LongKey
import app.data.repository.PrimitivePreferences
import app.data.repository.StringKey
import auth.token.AccessToken
import auth.token.AuthenticationTokenInformationDataModel

class AuthenticationTokenLocalDataSource(
    private val primitivePersistenceDataAccessor: PrimitivePreferences,
    private val accessTokenTypeDataToDatabaseMapper: AccessTokenTypeMapper,
    private val accessTokenDatabaseToDataMapper: AccessTokenDomainMapper,
    private val debugAccessTokenConfigurationAccessor: DebugConfigurationStateAccessor,
    private val logger: Logger2
) : AuthenticationTokenLocalSource {
    /**
     * Overwrites only the token string, leaving any stored type and expiry unchanged.
     */
    override fun saveAccessToken(token: String) {
        primitivePersistenceDataAccessor.putString(StringKey.AccessToken, token)
    }

    /**
     * Scopes go in as a complex object under their own key, not as a joined string.
     */
    override fun saveScopes(scopes: List<String>) {
        primitivePersistenceDataAccessor.setComplexObject(ScopesAndAccessRightsKey.INSTANCE, scopes)
    }

    override fun getAppAccessToken(): AccessToken? {
        // No stored app token means there is nothing to return
        primitivePersistenceDataAccessor.getStringWithFallback(AccessTokenPreference.INSTANCE) ?: return null
        // The fallback reads the stored app token again and logs the failure before throwing when it is missing
        val appAccessToken = debugAccessTokenConfigurationAccessor.accessTokenConfiguration().orElse {
            primitivePersistenceDataAccessor.getStringWithFallback(AccessTokenPreference.INSTANCE)
                ?: throw IllegalStateException("Access token should not be null").also { logger.logNonFatal(it) }
        }
        // When no type has been saved, the token is treated as an OWNER token.
        val accessTokenType = primitivePersistenceDataAccessor
            .getComplexObject(AccessTokenType.INSTANCE)
            ?: AccessTokenTypeDatabase.OWNER
        return accessTokenDatabaseToDataMapper.map(
            AccessTokenDomainMapper.MapperInput(
                tokenValue = appAccessToken,
                tokenType = accessTokenType
            )
        )
    }

    /**
     * Only the token value is kept, under LocationBasedManagerAccessToken; the model's type and
     * expiry timestamp are not written.
     */
    override fun saveAccessTokenValue(accessTokenInformation: AuthenticationTokenInformationDataModel) {
        primitivePersistenceDataAccessor.putString(
            StringKey.LocationBasedManagerAccessToken,
            accessTokenInformation.accessToken.tokenValue
        )
    }

    /**
     * Each field is a separate put, so a failure partway can leave the value saved without a
     * matching type or expiry.
     */
    override fun saveAccessTokenInformation(accessTokenInformation: AuthenticationTokenInformationDataModel) {
        primitivePersistenceDataAccessor.putString(
            StringKey.AccessToken,
            accessTokenInformation.accessToken.tokenValue
        )
        primitivePersistenceDataAccessor.setComplexObject(
            AccessTokenType.INSTANCE,
            accessTokenTypeDataToDatabaseMapper.map(accessTokenInformation.accessToken)
        )
        // The timestamp is stored exactly as the model carries it, with no conversion.
        primitivePersistenceDataAccessor.putLong(
            LongKey.AccessTokenExpireAt, accessTokenInformation.tokenExpiresAtTimestamp
        )
    }

    /**
     * Returns the raw string, without the debug configuration check or the type mapping done by
     * getAppAccessToken.
     */
    override fun getStoredToken(): String? =
        primitivePersistenceDataAccessor.getStringWithFallback(AccessTokenPreference.INSTANCE)

    override fun clear() {
        // Clears the whole nested persistence accessor rather than removing only the token keys.
        primitivePersistenceDataAccessor.primitivePersistenceAccessor.clear()
    }
}
