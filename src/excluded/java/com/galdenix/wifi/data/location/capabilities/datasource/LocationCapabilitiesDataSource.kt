/*
 * Keeps location capabilities in an in-memory cache backed by persisted storage, loading them from
 * the remote source when needed. Every remote fetch is also written to persistence, so initialize
 * can put the last saved value back into the cache. Initialize also subscribes to a topology alert
 * topic for the current location, and its handler triggers a refresh. Unsubscribe builds the same
 * topic name from the current location cache.
 */
package com.galdenix.wifi.data.location.capabilities.datasource

import com.galdenix.common.data.cache.Cache
import com.galdenix.common.data.coder.JsonCoderDataException
import kotlinx.coroutines.flow.first
import mr0.LocationCapabilitiesPersistenceKeys
import mr0.LocationCapabilitiesRepository
import qi.LocationCapabilitiesRemoteSource
import rr0.CurrentLocation
import si.CapabilitiesState
import u91.CoroutineLauncher
import realtime.RealTimeChannelClient
import xj.TopicHandler
import app.data.repository.PreferenceStore as PrimitivePersistenceAccessor

/**
 * Simple cache based Location Capabilities data source.
 */
internal class LocationCapabilitiesDataSource(
    private val cache: Cache<CapabilitiesState>,
    private val primitivePersistenceDataAccessor: PrimitivePersistenceAccessor,
    private val currentLocationCache: Cache<CurrentLocation?>,
    private val locationCapabilitiesRemoteSource: LocationCapabilitiesRemoteSource,
    private val realTimeChannelClient: RealTimeChannelClient
) : LocationCapabilitiesRepository {

    /**
     * Passes the remote fetch to the cache as its loader and returns the cache's flow, not a
     * single value.
     */
    override suspend fun get() = cache.get {
        fetchLocationCapabilities()
    }.flow

    override suspend fun refresh() {
        // Ignores the current value and replaces it with a new fetch, which also rewrites
        // persistence.
        cache.update { _ ->
            fetchLocationCapabilities()
        }
    }

    @Throws(JsonCoderDataException::class)
    override suspend fun initialize() {
        // Puts the persisted state into the cache before subscribing. If nothing is stored, the
        // cache is left unchanged.
        primitivePersistenceDataAccessor.getComplexObject(LocationCapabilitiesPersistenceKeys.capabilities)?.let {
            cache.update { _ ->
                it
            }
        }
        // subscribe even when no current location is known
        realTimeChannelClient.subscribe(
            topic = "${currentLocationCache.flow.first()?.locationId}.topologyAlert",
            TopicHandler {
                // The handler is not a suspend context, so refresh runs on a newly launched
                // coroutine.
                CoroutineLauncher.launch {
                    refresh()
                }
            }
        )
    }

    override suspend fun stop() {
    }

    override suspend fun unInitialize() {
        // clear caches
        cache.clear()

        // clear persistence
        primitivePersistenceDataAccessor.remove(key = LocationCapabilitiesPersistenceKeys.capabilities.name)
    }

    override suspend fun unsubscribe() {
        // Builds the same topic name as initialize from the current location id.
        val locationId = currentLocationCache.flow.first()?.locationId
        realTimeChannelClient.unsubscribe(
            topics = arrayOf("$locationId.topologyAlert")
        )
    }

    private suspend fun fetchLocationCapabilities(): CapabilitiesState {
        val locationCapabilities = locationCapabilitiesRemoteSource.fetchCapabilities()
        val capabilitiesPersistenceKey = LocationCapabilitiesPersistenceKeys.capabilities
        // Saves each fetched value so that a later initialize can restore it without a remote
        // call.
        primitivePersistenceDataAccessor.put(
            key = capabilitiesPersistenceKey,
            value = locationCapabilities
        )
        return locationCapabilities
    }
}
