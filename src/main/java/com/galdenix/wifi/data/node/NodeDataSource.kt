/*
 * Keeps the current location's node list in a cache that is backed by persisted preferences, fed
 * by the node service and refreshed when topology alerts arrive. initialize first loads the
 * persisted list into the cache, then fetches fresh nodes, then subscribes to the location's
 * topologyAlert channel so that each alert triggers another refresh. Each list fetched from the
 * service is mapped in two steps and saved to persistence before it reaches the cache.
 * unInitialize undoes this: it unsubscribes, clears the cache and removes the stored node and
 * current-location entries.
 */
package com.galdenix.wifi.data.node

import com.galdenix.common.data.realtimechannel.remote.RealTimeChannelTopologyAlertCallback
import com.galdenix.source.local.cache.model.Cache
import com.galdenix.wifi.data.location.model.LocationDataModel
import com.galdenix.wifi.data.node.model.NodeApiModel
import com.galdenix.wifi.data.node.model.NodeDetailsDataModel
import kotlinx.coroutines.flow.first
import app.tracing.Logger2 as Logger
import app.node.mapper2.NodeApiToDataMapper
import wifi.node.mapping.NodeModelMapper as NodeToNodeDetailsMapper
import com.galdenix.wifi.data.node.datasource.remote.NodeService
import locationsource.LocationKeys as LocationCacheKeys
import nodesource.NodePersistenceKeys
import nodesource.NodeSource
import app.data.repository.PrimitivePreferences as PrimitivePersistenceDataAccessor
import realtime.RealTimeChannelClient
import remote.RemoteDataSource

class NodeDataSource(
    private val cache: Cache<Collection<NodeDetailsDataModel>>,
    private val nodeApiToDataMapper: NodeApiToDataMapper,
    private val primitivePersistenceDataAccessor: PrimitivePersistenceDataAccessor,
    private val currentLocationCache: Cache<LocationDataModel>,
    private val nodeService: NodeService,
    private val realTimeChannelClient: RealTimeChannelClient,
    private val nodeToNodeDetailsMapper: NodeToNodeDetailsMapper,
    private val logger: Logger
) : NodeSource, RemoteDataSource<List<NodeDetailsDataModel>> {

    companion object {
        /**
         * Maps each API node to the data model and then to node details, and saves the whole
         * result to persistence as a side effect; it takes the instance as an argument because it
         * lives in the companion object.
         */
        private fun mapToNodeDetails(
            dataSource: NodeDataSource,
            nodes: Collection<NodeApiModel>
        ) = nodes.map {
            dataSource.nodeApiToDataMapper.map(it)
        }.map {
            dataSource.nodeToNodeDetailsMapper.invoke(it)
        }.also {
            dataSource.saveToPersistence(it)
        }
    }

    override suspend fun unsubscribe() {
        // Reads the last replayed location without suspending; if no location has been replayed,
        // the id part of the topic interpolates as null.
        realTimeChannelClient.unsubscribe(
            "${currentLocationCache.flow.replayCache.lastOrNull()?.id}.topologyAlert"
        )
    }

    override suspend fun initialize() {
        loadFromPersistence()
        // The persisted nodes fill the cache first, and this call then replaces them with server
        // data.
        refresh()
        realTimeChannelClient.subscribe(
            "${currentLocationCache.flow.first()?.id}.topologyAlert",
            RealTimeChannelTopologyAlertCallback(logger) {
                refresh()
            }
        )
    }

    override suspend fun unInitialize() {
        unsubscribe()
        cache.clear()
        primitivePersistenceDataAccessor.remove(NodePersistenceKeys.nodesKey.key)
        primitivePersistenceDataAccessor.remove(LocationCacheKeys.CurrentLocation.key)
    }

    override suspend fun loadFromPersistence() {
        primitivePersistenceDataAccessor.getComplexObject(
            NodePersistenceKeys.nodesKey
        )?.let {
            // The lambda ignores the previous value, so the persisted list replaces whatever the
            // cache held.
            cache.emit { _ -> it }
        }
    }

    /**
     * Calls the service only when the cache is empty, and returns the cache's flow in both cases.
     */
    override suspend fun get() = cache.emitOnEmpty {
        nodeService.nodes().let { mapToNodeDetails(this@NodeDataSource, it) }
    }.flow

    override suspend fun refresh() {
        nodeService.nodes().let { nodes ->
            cache.emit { _ ->
                mapToNodeDetails(this@NodeDataSource, nodes)
            }
        }
    }

    /** The pods held, read from the cloud when none are held yet. */
    override suspend fun getData(): List<NodeDetailsDataModel> = get().first().orEmpty().toList()

    /** The pods read again from the cloud. */
    override suspend fun getRemoteData(): List<NodeDetailsDataModel> {
        // Refreshing first means getData reads the freshly fetched list from the cache.
        refresh()
        return getData()
    }

    private fun saveToPersistence(nodes: Collection<NodeDetailsDataModel>): Collection<NodeDetailsDataModel> {
        primitivePersistenceDataAccessor.setComplexObject(
            NodePersistenceKeys.nodesKey,
            nodes
        )
        return nodes
    }
}
