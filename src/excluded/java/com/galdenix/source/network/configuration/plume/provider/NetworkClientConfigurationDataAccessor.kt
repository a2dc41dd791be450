package com.galdenix.source.network.configuration.plume.provider

import app.network.LocationResponse
import app.prefs.AccessTokenPreference
import app.prefs.LocationIdKey
import app.prefs.LocationKey
import app.prefs.UserIdPreference
import app.data.repository.PrimitivePreferences
import mj.ApplicationVersionAccessor
import pv0.NetworkClientConfigurationAccessor

/**
 * Supplies request settings from stored preferences; no state is held here, so reset has nothing
 * to clear.
 */
data class NetworkClientConfigurationDataAccessor(
    private val applicationVersionAccessor: ApplicationVersionAccessor,
    private val primitivePersistenceDataAccessor: PrimitivePreferences
): NetworkClientConfigurationAccessor {

    override fun reset() = Unit

    /**
     * Reads the access token through the fallback getter rather than the plain string getter.
     */
    override fun getPersistedSetting(): String {
        return primitivePersistenceDataAccessor.getStringWithFallback(AccessTokenPreference)
    }

    /**
     * Reads the user id the same way, through the fallback getter.
     */
    override fun getPersistedSettingAlt(): String {
        return primitivePersistenceDataAccessor.getStringWithFallback(UserIdPreference)
    }

    // Falls back to the plain location id when no stored location carries one.
    override fun locationId(): String {
        return primitivePersistenceDataAccessor.getComplexObject<LocationResponse?>(LocationKey)?.locationId ?: primitivePersistenceDataAccessor.getString(
            LocationIdKey
        )
    }

    override fun getClientVersion(): String {
        applicationVersionAccessor.getVersion()
        return "Residential-3.136.1-468011"
    }
}
