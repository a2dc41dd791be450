/*
 * Reads session details from persisted preferences, the network client configuration and the
 * locale provider, and writes them to the logger as session parameters. Each property re-reads its
 * source on every access, so logSessionInfo reports whatever is stored at the moment it runs.
 */
package com.galdenix.wifi.data.session

import app.token2.AccessTokenTypeKey
import com.galdenix.wifi.data.token.AccessTokenTypeDatabase
import app.tracing.Logger2
import app.locale.LocaleProvider
import app.data.repository.PrimitivePreferences
import app.data.repository.StringKey
import app.token2.ScopesAndAccessRightsKey
import session.SessionParameter
import configuration.NetworkClientConfigurationAccessor

class SessionLogRecorder(
    private val primitivePersistenceAccessor: PrimitivePreferences,
    private val networkClientConfigurationAccessor: NetworkClientConfigurationAccessor,
    private val languageProvider: LocaleProvider,
    val logger: Logger2
) {

    /**
     * Logs six parameters in a fixed order. A missing customer, location, partner, token type or
     * scope value is logged as the text "null", because toString is applied to the nullable
     * property.
     */
    fun logSessionInfo() {
        logger.log(SessionParameter.CustomerId(sessionKeyValue.toString()))
        logger.log(SessionParameter.LocationId(networkClientValue.toString()))
        logger.log(SessionParameter.PartnerId(deviceValue.toString()))
        logger.log(SessionParameter.TokenType(accessTokenType.toString()))
        logger.log(SessionParameter.UserScope(storedStrings.toString()))
        logger.log(SessionParameter.Language(languageProvider.getLanguageTag()))
    }

    val accessTokenType: AccessTokenTypeDatabase?
        get() = primitivePersistenceAccessor.getComplexObject(AccessTokenTypeKey.INSTANCE)

    val storedStrings: List<String>?
        get() = primitivePersistenceAccessor.getComplexObject(ScopesAndAccessRightsKey.INSTANCE)

    val sessionKeyValue: String?
        get() = networkClientConfigurationAccessor.getCustomerId()

    val networkClientValue: String?
        get() = networkClientConfigurationAccessor.getLocationId()

    /**
     * False when the access token is absent or stored as an empty string.
     */
    val hasStoredValue: Boolean
        get() = !primitivePersistenceAccessor.getString(StringKey.AccessToken).isNullOrEmpty()

    val deviceValue: String?
        get() = primitivePersistenceAccessor.getString(StringKey.PartnerId)

    /**
     * Null when nothing is stored under this key, false when an empty string is stored, and true
     * otherwise.
     */
    val isStoredFlagNonEmpty: Boolean?
        get() =
            primitivePersistenceAccessor.getString(StringKey.SamsungAuthenticationService)?.isNotEmpty()
}
