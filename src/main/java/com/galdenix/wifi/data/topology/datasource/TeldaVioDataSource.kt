/*
 * Keeps a cache of mapped node topology data in step with the node service and with real-time
 * alerts. initialize fills the cache, then subscribes to a location-scoped channel, and every
 * alert triggers refresh, which refetches all node details and emits a freshly mapped model. get
 * fetches only when the cache is empty and otherwise serves the cached flow. unInitialize
 * unsubscribes before clearing the cache.
 */
package com.galdenix.wifi.data.topology.datasource

import com.galdenix.common.data.realtimechannel.remote.RealTimeChannelTopologyAlertCallback
import com.galdenix.source.local.cache.model.Cache
import com.galdenix.wifi.data.location.model.LocationDataModel
import com.galdenix.wifi.data.node.datasource.remote.NodeService
import com.galdenix.wifi.data.topology.model.TeldaVioDataModel
import teldavio.TeldaVioApiToDataMapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import realtime.RealTimeChannelClient
import app.topology4.TeldaVioDataSource2
import app.tracing.Logger2

class TeldaVioDataSource(
    private val cache: Cache<TeldaVioDataModel>,
    private val currentLocationCache: Cache<LocationDataModel>,
    private val nodeService: NodeService,
    private val realTimeChannelClient: RealTimeChannelClient,
    private val teldaVioApiToDataModelMapper: TeldaVioApiToDataMapper,
    private val logger: Logger2
) : TeldaVioDataSource2 {
    override suspend fun initialize() {
        refresh()
        // first() suspends until the location cache emits; a null location id still yields a
        // channel name, "null.topology", through string interpolation.
        realTimeChannelClient.subscribe(
            channelId = "${
                currentLocationCache.flow.first()?.id
            }.topology",
            callback = RealTimeChannelTopologyAlertCallback(
                logger = logger,
                onMessageCallback = { refresh() }
            )
        )
    }

    override suspend fun unInitialize() {
        unsubscribe()
        cache.clear()
    }

    override suspend fun refresh() {
        val nodesDetails = nodeService.allNodesDetails()
        cache.emit {
            teldaVioApiToDataModelMapper.map(nodesDetails.teldaVio)
        }
    }

    override suspend fun reset() {}

    override suspend fun get(): Flow<TeldaVioDataModel> = cache
        .emitOnEmpty {
            val teldaVioApiMeshNodes = nodeService.allNodesDetails().teldaVio
            teldaVioApiToDataModelMapper.map(teldaVioApiMeshNodes)
        }.flow

    override suspend fun unsubscribe() {
        // Reads replayCache instead of suspending, so this name matches the subscribed one only if
        // the location id is unchanged since initialize; with nothing replayed it becomes
        // "null.topology".
        realTimeChannelClient.unsubscribe(
            "${
                currentLocationCache.flow.replayCache.lastOrNull()?.id
            }.topology"
        )
    }
}
