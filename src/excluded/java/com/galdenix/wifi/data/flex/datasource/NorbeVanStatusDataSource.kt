/*
 * Provides a device's connection status by fetching it from the remote service, mapping the
 * response with the summary mapper and keeping the result in a cache taken from the provider.
 * Reads and refreshes share the same fetch-and-map step, so what goes into the cache has always
 * passed through the mapper.
 */
package com.galdenix.wifi.data.flex.datasource

import app.cache.CacheProvider
import com.galdenix.source.local.cache.model.Cache
import com.galdenix.wifi.data.flex.remote.NorbeVanStatusService
import app.device.state.DeviceStateObserver
import flexstate.ConnectionStatusData
import flow.Flow2
import app.monitoring.mapper2.ConnectionStatusSummaryMapper

class NorbeVanStatusDataSource(
    cacheProvider: CacheProvider,
    private val service: NorbeVanStatusService,
    private val norbeVanStatusApiToDataMapper: ConnectionStatusSummaryMapper
) : DeviceStateObserver {

    private val cache: Cache<ConnectionStatusData> = cacheProvider.getCache(ConnectionStatusData::class)

    private suspend fun fetchNorbeVanStatus() =
        norbeVanStatusApiToDataMapper.map(service.connectionStatus())

    override suspend fun initialize() {
        // no-op
    }

    override suspend fun refresh() {
        refreshNorbeVanStatus()
    }

    override suspend fun clearCache() {
        cache.clear()
    }

    override suspend fun getConnectionStatus(): Flow2<ConnectionStatusData> {
        // The fetch is handed to the cache's load as the loader rather than called directly, and
        // the data flow of the load result is returned.
        return cache.load { fetchNorbeVanStatus() }.data
    }

    override suspend fun refreshNorbeVanStatus() {
        cache.update { fetchNorbeVanStatus() }
    }
}
