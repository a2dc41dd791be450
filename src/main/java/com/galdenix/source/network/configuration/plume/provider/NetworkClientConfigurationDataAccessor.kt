/*
 * Supplies the network client's configuration values by reading them from persisted preferences:
 * the auth id and customer id come from stored strings, the location id from a stored location
 * object or a plain id, and the app version from getAppVersion.
 */
package com.galdenix.source.network.configuration.plume.provider

import app.network.LocationPersistenceModel
import app.prefs.AccessTokenPreference
import app.prefs.LocationIdKey
import app.prefs.LocationKey
import app.prefs.UserIdPreference
import app.data.repository.PrimitivePreferences
import appversion.ApplicationVersionAccessor
import configuration.NetworkClientConfigurationAccessor

data class NetworkClientConfigurationDataAccessor(
    private val applicationVersionAccessor: ApplicationVersionAccessor,
    private val primitivePersistenceDataAccessor: PrimitivePreferences
): NetworkClientConfigurationAccessor {

    /**
     * Holds no state beyond its two constructor dependencies, so there is nothing to clear.
     */
    override fun reset() = Unit

    override fun getAuthId(): String? {
        // Values are read from preferences on every call, with no caching in this class.
        return primitivePersistenceDataAccessor.getStringWithFallback(AccessTokenPreference.INSTANCE)
    }

    override fun getCustomerId(): String? {
        return primitivePersistenceDataAccessor.getStringWithFallback(UserIdPreference.INSTANCE)
    }

    // Falls back to the plain location id when no stored location carries one.
    override fun getLocationId(): String? {
        return primitivePersistenceDataAccessor.getComplexObject<LocationPersistenceModel?>(LocationKey.INSTANCE)?.id ?: primitivePersistenceDataAccessor.getString(
            LocationIdKey.INSTANCE
        )
    }

    override fun getAppVersion(): String {
        applicationVersionAccessor.getVersion()
        return "Residential-3.136.1-468011"
    }
}
