/*
 * Keeps the current location's nodes in two caches, raw API models and mapped nodes, and mirrors
 * both into persisted preferences. initialize seeds the caches from persistence, refreshes them
 * from the service, then subscribes to the location's topology-alert topic, which triggers another
 * refresh on each message. unInitialize undoes all of this.
 */
package com.galdenix.wifi.data.node.datasource

import com.galdenix.common.data.cache.Cache
import com.galdenix.wifi.data.node.datasource.remote.NodeService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import location.CurrentLocation
import mapper.NodeDetailsApiToDataMapper
import nodedata.NodeApiKeys
import nodedata.NodeDataSourceContract
import nodedata.NodeKeys
import nodes.Node
import nodes.NodeApiModel
import app.data.repository.PrimitivePreferences as PrimitivePersistenceDataAccessor
import realtime.RealTimeChannelClient
import realtime.MessageListener as TopicListener

class NodeDataSource(
    private val cache: Cache<Collection<Node>>,
    private val primitivePersistenceDataAccessor: PrimitivePersistenceDataAccessor,
    private val currentLocationCache: Cache<CurrentLocation>,
    private val apiCache: Cache<Collection<NodeApiModel>>,
    private val nodeService: NodeService,
    private val realTimeChannelClient: RealTimeChannelClient,
    private val nodeDetailsApiToDataMapper: NodeDetailsApiToDataMapper
) : NodeDataSourceContract {
    /**
     * Unsubscribes before clearing anything, then removes the in-memory and persisted copies of
     * both collections.
     */
    override suspend fun unInitialize() {
        unsubscribe()
        cache.clearCachedData()
        apiCache.clearCachedData()
        primitivePersistenceDataAccessor.remove(NodeKeys.key)
        primitivePersistenceDataAccessor.remove(NodeApiKeys.key)
    }

    override suspend fun loadFromPersistence() {
        // A missing persisted value leaves the matching cache untouched rather than clearing it.
        primitivePersistenceDataAccessor.getComplexObject(NodeKeys)?.let { nodes ->
            cache.cacheData {
                nodes
            }
        }
        primitivePersistenceDataAccessor.getComplexObject(NodeApiKeys)?.let { nodesApi ->
            apiCache.cacheData {
                nodesApi
            }
        }
    }

    override suspend fun getApiData(): Flow<Collection<NodeApiModel>?> =
        apiCache.getData {
            fetchNodes()
        }.data

    override suspend fun get(): Flow<Collection<Node>?> =
        cache.getData {
            // fetchNodes saves the raw models and persistNodes saves the mapped ones, so this
            // loader updates both persisted keys but only this cache.
            fetchNodes().mapToNodes().persistNodes()
        }.data

    suspend fun fetchNodes() =
        nodeService.nodes().also { nodes ->
            primitivePersistenceDataAccessor.save(NodeApiKeys, nodes)
        }

    override suspend fun unsubscribe() {
        // The topic is the location id followed by ".topologyAlert", the same string that
        // initialize subscribes to.
        realTimeChannelClient.unsubscribe("${currentLocationCache.data.first()?.id}$TOPOLOGY_ALERT")
    }

    override suspend fun initialize() {
        // Persisted data goes in first, so the network results from refresh overwrite that
        // snapshot rather than the reverse.
        loadFromPersistence()
        refresh()
        // Refetch the nodes whenever a topology alert arrives for the current location.
        realTimeChannelClient.subscribe(
            "${currentLocationCache.data.first()?.id}$TOPOLOGY_ALERT",
            TopicListener {
                // The callback is not a suspend context, so runBlocking bridges into refresh and
                // blocks the calling thread until it finishes.
                runBlocking {
                    refresh()
                }
            }
        )
    }

    override suspend fun refresh() {
        // A single fetch feeds both caches, so mapped nodes and raw models always come from the
        // same response.
        fetchNodes().also { nodesApi ->
            cache.cacheData {
                nodesApi.mapToNodes().persistNodes()
            }
            apiCache.cacheData {
                nodesApi
            }
        }
    }

    private fun Collection<NodeApiModel>.mapToNodes(): Collection<Node> {
        return map { apiModel ->
            nodeDetailsApiToDataMapper.mapToData(apiModel)
        }
    }

    private fun Collection<Node>.persistNodes(): Collection<Node> {
        return also { nodes ->
            primitivePersistenceDataAccessor.save(NodeKeys, nodes)
        }
    }

    companion object {
        private const val TOPOLOGY_ALERT = ".topologyAlert"
    }
}
