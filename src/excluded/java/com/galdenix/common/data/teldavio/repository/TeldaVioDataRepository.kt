/*
 * Provides the topology string as a flow that can start with the stored value, then a remote
 * fetch, then live channel messages until the collector stops. Each remote fetch writes its result
 * to the same storage key the cache read uses, so later cached reads return the latest fetched
 * value. A separate suspend call fetches and maps a domain model without touching storage.
 */
package com.galdenix.common.data.teldavio.repository

import com.galdenix.common.data.teldavio.datasource.remote.TeldaVioRemoteDataSource
import com.galdenix.wifi.domain.core.model.CachePolicy
import com.galdenix.wifi.domain.topology.repository.model.TeldaVioDomainModel
import teldavio.TeldaVioRepository
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.runBlocking
import localstorage.LocalDataSource
import localstorage.StorageKey
import mapper.TeldaVioDataToDomainModelMapper
import realtime.RealTimeChannelListener
import app.data.repository.PersistableWrapper as StorageValue

internal class TeldaVioDataRepository(
    private val remoteDataSource: TeldaVioRemoteDataSource,
    private val localDataSource: LocalDataSource,
    private val teldaVioDataToDomainModelMapper: TeldaVioDataToDomainModelMapper
) : TeldaVioRepository {

    override fun teldaVio(cachePolicy: CachePolicy): Flow<String> = flow {
        when (cachePolicy) {
            // CACHE_ONLY never calls fromRemote here; after any cached value the flow
            // goes straight to real-time messages.
            CachePolicy.CACHE_ONLY -> emitCached()
            CachePolicy.REMOTE_ONLY -> emit(fromRemote())
            // Both policies behave the same: the stored value, if any, comes first, then a remote
            // fetch; with a graph already stored, the collector gets two values before any live
            // message.
            CachePolicy.REMOTE_THEN_CACHE_FIRST, CachePolicy.CACHE_THEN_REMOTE_FIRST -> {
                emitCached()
                emit(fromRemote())
            }
        }
        // The subscription opens only after the policy's emissions finish, so an exception from
        // the remote fetch ends the flow before subscribing.
        emitAll(fromRealTimeChannel())
    }

    override suspend fun teldaVioObject(): TeldaVioDomainModel? =
        teldaVioDataToDomainModelMapper.map(remoteDataSource.teldaVioDataModel())

    // Emits the cached force graph only when one has been stored
    private suspend fun FlowCollector<String>.emitCached() {
        val cachedTeldaVio = localDataSource.storage.get(StorageKey.FORCE_GRAPH).value
        if (cachedTeldaVio.isNotEmpty()) {
            emit(cachedTeldaVio)
        }
    }

    private suspend fun fromRemote(): String {
        val teldaVio = remoteDataSource.teldaVioService.getTeldaVioDataModel()
        localDataSource.storage.put(StorageKey.FORCE_GRAPH, StorageValue(teldaVio))
        return teldaVio
    }

    /**
     * trySend does not suspend the listener; a message the channel cannot accept is dropped.
     */
    private fun fromRealTimeChannel(): Flow<String> = channelFlow {
        remoteDataSource.subscribeToTopology(RealTimeChannelListener { topologyChannelMessage ->
            trySend(topologyChannelMessage)
        })
        awaitClose {
            cancel()
            // Unsubscribe synchronously once the collector is gone
            runBlocking {
                remoteDataSource.unsubscribeFromTopology()
            }
        }
    }
}
