/*
 * Keeps two caches of a site's topology in step with the node service: one holds the raw API model
 * and the other the mapped data model, and both are refilled on every refresh. `initialize` fills
 * them once, then listens on the site's real-time topology channel to refresh again on each event.
 * `unInitialize` stops listening and empties both caches.
 */
package com.galdenix.wifi.data.teldavio.datasource

import com.galdenix.common.data.cache.Cache
import com.galdenix.common.data.teldavio.datasource.model.TeldaVioApiModel
import com.galdenix.common.data.teldavio.model.TeldaVioDataModel
import com.galdenix.wifi.data.node.datasource.remote.NodeService

import mapper.TeldaVioApiToDataModelMapper

import kotlinx.coroutines.flow.firstOrNull

import location.CurrentLocation

import dataflow.Flow

import coroutine.CoroutineLauncher

import realtime.RealTimeChannelClient
import realtime.MessageListener as RealTimeEventListener

import repository.ForceGraphRepository

internal class TeldaVioDataSource(
    private val cache: Cache<TeldaVioDataModel>,
    private val currentLocationCache: Cache<CurrentLocation>,
    private val apiCache: Cache<TeldaVioApiModel>,
    private val nodeService: NodeService,
    private val realTimeChannelClient: RealTimeChannelClient,
    private val teldaVioApiToDataModelMapper: TeldaVioApiToDataModelMapper
) : ForceGraphRepository {

    override suspend fun noOp() = Unit

    override suspend fun getApiModel(): Flow<TeldaVioApiModel?> = apiCache.flow

    override suspend fun unsubscribe() {
        // The channel name is rebuilt from the current location, so a location change since
        // `initialize` targets a different site; with no location it becomes "null.topology".
        realTimeChannelClient.unsubscribe(
            "${currentLocationCache.flow.firstOrNull()?.siteId}.topology",
        )
    }

    override suspend fun initialize() {
        // Loading before subscribing means the caches hold data before any event arrives.
        refresh()
        // Refresh the graph whenever the site's topology channel publishes an event.
        realTimeChannelClient.subscribe(
            "${currentLocationCache.flow.firstOrNull()?.siteId}.topology",
            RealTimeEventListener {
                // The listener callback is not suspending, so `runBlocking` runs `refresh` and
                // blocks the listener thread until it finishes.
                CoroutineLauncher.runBlocking {
                    refresh()
                }
            }
        )
    }

    override suspend fun unInitialize() {
        // Stopping events first keeps a late refresh from refilling the caches after they are
        // cleared.
        unsubscribe()
        cache.clear()
        apiCache.clear()
    }

    override suspend fun refresh() {
        val results = nodeService.allNodesDetails()
        // Both caches come from the same `results`, with the raw model written before the mapped
        // one.
        apiCache.update({ results.teldaVio })
        cache.update({ teldaVioApiToDataModelMapper.map(results.teldaVio) })
    }
}
