/*
 * Subscribes a listener to a real-time channel named by the cached current location's id plus
 * ".topology", and builds a TeldaVioDataModel from the repository's first emitted value.
 * Subscribing and unsubscribing each read the cache again, so they target the same channel only
 * while the cached location stays unchanged.
 */
package com.galdenix.common.data.teldavio.datasource.remote

import com.galdenix.common.data.cache.Cache
import com.galdenix.common.data.teldavio.model.TeldaVioDataModel
import com.galdenix.wifi.data.teldavio.datasource.remote.TeldaVioService
import ei.TeldaVioApiToDataModelMapper
import kotlinx.coroutines.flow.firstOrNull
import rr0.CurrentLocation
import realtime.RealTimeChannelClient
import xj.RealTimeChannelListener
import xq0.TeldaVioRepository

class TeldaVioRemoteDataSource(
    private val teldaVioService: TeldaVioService,
    private val teldaVioSource: TeldaVioRepository,
    private val realTimeChannelClient: RealTimeChannelClient,
    private val currentLocationCache: Cache<CurrentLocation>,
    private val teldaVioApiToDataModelMapper: TeldaVioApiToDataModelMapper,
) {

    suspend fun subscribeToTopology(realTimeChannelListener: RealTimeChannelListener) {
        realTimeChannelClient.subscribe(
            currentLocationCache.cacheFlow.firstOrNull()?.id + ".topology",
            realTimeChannelListener,
        )
    }

    suspend fun unsubscribeFromTopology() {
        realTimeChannelClient.unsubscribe(
            currentLocationCache.cacheFlow.firstOrNull()?.id + ".topology"
        )
    }

    /**
     * Collects only the first emission, or null if the flow completes empty, and passes that value
     * to the mapper as it is.
     */
    suspend fun getTeldaVioDataModel(): TeldaVioDataModel =
        teldaVioSource.getTeldaVioModel().firstOrNull()
            .let(teldaVioApiToDataModelMapper::toDataModel)
}
