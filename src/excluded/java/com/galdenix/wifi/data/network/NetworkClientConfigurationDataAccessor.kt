/*
 * Supplies the values that network calls need: location id, accepted content types, app version,
 * access token and a stored client value. Most of these are read from the preference store on each
 * call. The location id comes from a JSON-encoded LocationIdentifier. If that is missing, it falls
 * back to a plain stored string. A stored value that cannot be decoded is removed.
 */
package com.galdenix.wifi.data.network

import a6.buildJsonFormat

import com.galdenix.common.data.coder.JsonCoderDataException
import com.galdenix.common.logger.globalLogger

import fs0.AccessTokenPersistenceKeys
import fs0.ApplicationVersionAccessor

import kotlin.reflect.typeOf

import p7.serializerFor

import pr0.LocationPersistenceKeys

import sr0.LocationIdentifier

import xi.NetworkClientConfigurationAccessor

import yg.ClientValuePersistenceKeys

import zj.PersistenceKeys
import app.data.repository.PreferenceStore as PrimitivePersistenceAccessor

/**
 * As a data class, its equality and hash depend only on the two injected accessors.
 */
data class NetworkClientConfigurationDataAccessor(
    private val applicationVersionAccessor: ApplicationVersionAccessor,
    private val primitivePersistenceDataAccessor: PrimitivePersistenceAccessor,
) : NetworkClientConfigurationAccessor {

    /**
     * Returns the decoded identifier's id when present. Otherwise, or after any failure, it
     * returns the plain string stored under PersistenceKeys.LocationId.
     */
    override fun locationId(): String {
        val defaultLocationId = primitivePersistenceDataAccessor.getString(PersistenceKeys.LocationId)
        return try {
            // Reads the stored JSON object, falling back to the key's default when nothing is stored
            val cachedLocationId = LocationPersistenceKeys.locationId.run {
                primitivePersistenceDataAccessor.storage.read(PersistenceKeys.Named(keyName()))?.let { encoded ->
                    try {
                        // The format is rebuilt on every read with LocationIdJsonConfig, so extra
                        // fields in the stored object are ignored rather than failing the decode.
                        val json = buildJsonFormat(builderAction = LocationIdJsonConfig)
                        json.decode(serializerFor(json.module, typeOf<LocationIdentifier?>()), encoded)
                    } catch (e2: Exception) {
                        globalLogger().i(e2)
                        // Rethrowing after logging sends control to the outer catch, which deletes
                        // the stored entry and returns the fallback.
                        throw JsonCoderDataException(e2)
                    }
                } ?: defaultValue()
            } as LocationIdentifier?
            cachedLocationId?.id ?: defaultLocationId
        } catch (e: Exception) {
            // An unreadable stored value is dropped
            primitivePersistenceDataAccessor.remove(LocationPersistenceKeys.locationId.key)
            // The entry is removed, so later calls skip the failing decode and go straight to the
            // fallback.
            defaultLocationId
        }
    }

    override fun acceptedContentTypes(): String {
        // This fixed list becomes the Accept header value in the call header provider.
        return "application/json, application/vnd.plumedesign.v2+json"
    }

    override fun applicationVersion(): String {
        return applicationVersionAccessor.applicationVersion()
    }

    override fun accessToken(): String? {
        return primitivePersistenceDataAccessor.getStringOrNull(AccessTokenPersistenceKeys.accessToken)
    }

    override fun storedClientValue(): String? {
        return primitivePersistenceDataAccessor.getStringOrNull(ClientValuePersistenceKeys.clientValue)
    }
}
