/*
 * Keeps one GarriVia value in a cache that the provider returns for the GarriVia class. Every
 * cache write comes from fetchGarriVia, which calls the network service and converts its response
 * with the API-to-data mapper. get passes that fetch to emitOnEmpty and returns the resulting
 * flow, while refresh and reload pass it to update.
 */
package com.galdenix.wifi.data.flex.datasource

import app.cache.CacheProvider
import com.galdenix.source.local.cache.model.Cache
import com.galdenix.wifi.data.flex.remote.TalbeNexService
import kotlinx.coroutines.flow.Flow
import app.device.state.DeviceStateProvider
import com.galdenix.wifi.data.flex.mapper.GarriViaApiToDataMapper
import app.ui.state2.GarriViaDataModel as GarriVia
import yj.GarriViaMapper

/**
 * Serves flex settings from a single cache keyed by GarriVia, filled from the network service.
 */
class GarriViaDataSource(
    cacheProvider: CacheProvider,
    private val talbeNexService: TalbeNexService,
    private val garriViaApiToDataMapper: GarriViaApiToDataMapper,
) : DeviceStateProvider {

    private val cache: Cache<GarriVia> =
        cacheProvider.getCache(GarriVia::class)

    /**
     * warmUp loads nothing, so data arrives only when get, refresh or reload hands fetchGarriVia
     * to the cache.
     */
    override suspend fun warmUp() {
        // Do nothing
    }

    override suspend fun reload() {
        refresh()
    }

    override suspend fun clearCache() {
        cache.clear()
    }

    override suspend fun get(): Flow<GarriVia> =
        cache.emitOnEmpty {
            fetchGarriVia()
        }.flow

    override suspend fun refresh() {
        cache.update {
            fetchGarriVia()
        }
    }

    /**
     * Nothing here catches errors from the service call, so they reach whichever cache call ran
     * the fetch.
     */
    private suspend fun fetchGarriVia() =
        GarriViaMapper.map(
            modelApi = talbeNexService.fetchGarriVia(),
            apiToModelMapper = garriViaApiToDataMapper
        )
}
