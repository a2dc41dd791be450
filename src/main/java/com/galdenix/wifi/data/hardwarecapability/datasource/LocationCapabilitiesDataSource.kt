/*
 * Keeps location capabilities in a cache that is seeded from persisted preferences, refreshed from
 * a remote source, and refreshed again on each topology alert from a real-time channel. Every
 * remote fetch writes its result to preferences before the cache receives it, so the persisted
 * copy follows the last fetched value. The channel name comes from the first value of the location
 * cache, so initialize and unsubscribe must see the same location id.
 */
package com.galdenix.wifi.data.hardwarecapability.datasource

import app.cache.CacheProvider
import com.galdenix.common.data.realtimechannel.remote.RealTimeChannelTopologyAlertCallback
import com.galdenix.source.local.cache.model.Cache
import com.galdenix.wifi.data.hardwarecapability.model.LocationCapabilitiesDataModel
import com.galdenix.wifi.data.location.model.LocationDataModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import locationcapabilities.LocationCapabilitiesPersistenceKeys
import locationcapabilities.LocationCapabilitiesSource
import locationcapabilitiesremote.LocationCapabilitiesRemoteSource
import app.tracing.Logger2 as Logger
import app.data.repository.PrimitivePreferences
import realtime.RealTimeChannelClient

class LocationCapabilitiesDataSource(
    cacheProvider: CacheProvider,
    private val primitivePersistenceDataAccessor: PrimitivePreferences,
    private val locationCapabilitiesRemoteSource: LocationCapabilitiesRemoteSource,
    private val realTimeChannelClient: RealTimeChannelClient,
    private val logger: Logger
) : LocationCapabilitiesSource {

    private val hardwareCapabilityCache: Cache<LocationCapabilitiesDataModel> =
        cacheProvider.getCache(LocationCapabilitiesDataModel::class)
    private val locationCache: Cache<LocationDataModel> =
        cacheProvider.getCache(LocationDataModel::class)

    /**
     * The steps run in order: the persisted copy is emitted first, then a remote fetch replaces
     * it, and only after that is the alert subscription made.
     */
    override suspend fun initialize() {
        loadFromPersistence()
        refresh()
        realTimeChannelClient.subscribe(
            channelId = "${locationCache.flow.first()?.id}.topologyAlert",
            callback = RealTimeChannelTopologyAlertCallback(logger) {
                refresh()
            }
        )
    }

    /**
     * A later loadFromPersistence finds nothing to emit after this; the channel subscription is
     * not touched here.
     */
    override suspend fun unInitialize() {
        hardwareCapabilityCache.clear()
        primitivePersistenceDataAccessor.remove(LocationCapabilitiesPersistenceKeys.locationCapabilities.key)
    }

    override suspend fun loadFromPersistence() {
        // When no persisted object exists, nothing is emitted and the cache keeps its current
        // value.
        primitivePersistenceDataAccessor.getComplexObject(LocationCapabilitiesPersistenceKeys.locationCapabilities)?.let { cacheObject ->
            hardwareCapabilityCache.emit { cacheObject }
        }
    }

    override suspend fun unsubscribe() {
        // The name must match the one used in initialize, or a different channel is unsubscribed.
        realTimeChannelClient.unsubscribe(
            "${locationCache.flow.first()?.id}.topologyAlert"
        )
    }

    override suspend fun get(): Flow<LocationCapabilitiesDataModel?> {
        // The fetch is handed to emitOnEmpty, and the cache's flow is returned rather than a
        // single value.
        return hardwareCapabilityCache.emitOnEmpty { fetchLocationCapabilities() }.flow
    }

    override suspend fun refresh() {
        hardwareCapabilityCache.emit { fetchLocationCapabilities() }
    }

    // Fetches from the remote source and persists the result before returning it.
    private suspend fun fetchLocationCapabilities(): LocationCapabilitiesDataModel {
        val locationCapabilities = locationCapabilitiesRemoteSource.fetchCapability()
        primitivePersistenceDataAccessor.setComplexObject(LocationCapabilitiesPersistenceKeys.locationCapabilities, locationCapabilities)
        return locationCapabilities
    }
}
