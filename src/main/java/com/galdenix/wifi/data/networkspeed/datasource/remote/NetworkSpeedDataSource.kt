/*
 * Keeps network speed history in a cache, filling it by fetching from the remote service and
 * mapping the response to the data model, and exposes the cached value as a flow. Refreshing,
 * toggling auto-run and real-time dashboard messages all refetch and overwrite the cache. The
 * real-time channel is named from the current location's id, so initialize and unsubscribe must
 * see the same location for the names to match.
 */
package com.galdenix.wifi.data.networkspeed.datasource.remote

import com.galdenix.common.data.networkspeed.datasource.remote.NetworkSpeedService
import com.galdenix.common.data.realtimechannel.remote.RealTimeChannelTopologyAlertCallback
import com.galdenix.source.local.cache.model.Cache
import com.galdenix.wifi.data.location.model.LocationDataModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import app.speedtest4.NetworkSpeedHistoriesApiToDataMapper
import networkspeed.model.NetworkSpeedHistory
import networkspeed2.UpdateIspSpeedTestConfigurationRequestApiModel
import realtime.RealTimeChannelClient
import repository.NetworkSpeedRepository
import app.tracing.Logger2

class NetworkSpeedDataSource(
    private val cache: Cache<NetworkSpeedHistory>,
    private val currentLocationCache: Cache<LocationDataModel>,
    private val networkSpeedService: NetworkSpeedService,
    private val realTimeChannelClient: RealTimeChannelClient,
    private val networkSpeedHistoriesApiToDataMapper: NetworkSpeedHistoriesApiToDataMapper,
    private val logger: Logger2
) : NetworkSpeedRepository {

    override suspend fun getNetworkSpeed(): Flow<NetworkSpeedHistory> =
        cache.emitOnEmpty {
            networkSpeedHistoriesApiToDataMapper.toDomain(
                networkSpeedService.networkSpeedHistory()
            )
        }.flow

    override suspend fun refresh() {
        val networkSpeedHistory = networkSpeedHistoriesApiToDataMapper.toDomain(
            networkSpeedService.networkSpeedHistory()
        )
        // Replaces the whole cached history rather than merging with the previous value.
        cache.update { networkSpeedHistory }
    }

    override suspend fun setIsAutoRunSpeedTestEnabled(value: Boolean) {
        networkSpeedService.setIsAutoRunSpeedTestEnabled(
            UpdateIspSpeedTestConfigurationRequestApiModel(value)
        )
        // Refetches so the cached history reflects the changed setting.
        refresh()
    }

    override suspend fun initialize() {
        // Fills the cache once up front; after subscribing, each dashboard message triggers
        // another full refetch.
        refresh()
        realTimeChannelClient.subscribe(
            "${currentLocationCache.flow.firstOrNull()?.id}.dashboard",
            RealTimeChannelTopologyAlertCallback(logger) {
                refresh()
            }
        )
    }

    // Intentionally does nothing for this data source.
    override suspend fun release() {
    }

    override suspend fun clearCache() {
        cache.clear()
    }

    override suspend fun unsubscribe() {
        // Built exactly as in initialize.
        realTimeChannelClient.unsubscribe(
            "${currentLocationCache.flow.firstOrNull()?.id}.dashboard"
        )
    }
}
