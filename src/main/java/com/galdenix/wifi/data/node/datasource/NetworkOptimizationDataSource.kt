/*
 * Keeps a network optimization model in an in-memory cache, backed by persisted preferences and a
 * remote service. On initialize, any persisted copy is put into the cache first, and then a fresh
 * fetch is requested. Each fetch maps the service's dashboard payload and writes it back to
 * preferences. get serves the cache and fetches only when it is empty, while unInitialize clears
 * both stores.
 */
package com.galdenix.wifi.data.node.datasource

import com.galdenix.source.local.cache.model.Cache
import com.galdenix.wifi.data.node.datasource.remote.NetworkOptimizationService
import com.galdenix.wifi.data.node.model.NetworkOptimizationDataModel
import kotlinx.coroutines.flow.Flow
import app.node.mapper2.NetworkOptimizationMapper
import nodesource.AuthenticationDependencyModule
import nodesource.NetworkOptimizationSource
import app.data.repository.PrimitivePreferences

class NetworkOptimizationDataSource constructor(
    private val cache: Cache<NetworkOptimizationDataModel>,
    private val primitivePersistenceDataAccessor: PrimitivePreferences,
    private val networkOptimizationService: NetworkOptimizationService,
    private val networkOptimizationApiToDataModelMapper: NetworkOptimizationMapper
) : NetworkOptimizationSource {

    override suspend fun initialize() {
        val networkOptimization = primitivePersistenceDataAccessor.getComplexObject<NetworkOptimizationDataModel>(
            AuthenticationDependencyModule.networkOptimizationKey
        )

        // When nothing is persisted the emit is skipped, so the cache stays empty until the fetch
        // completes.
        networkOptimization?.let { model ->
            cache.emit { model }
        }

        // This runs even after a persisted model was emitted, so the stored value gets replaced by
        // fetched data.
        refresh()
    }

    override suspend fun unInitialize() {
        cache.clear()
        // Removal passes the key's key property, while reads and writes pass the key object
        // itself.
        primitivePersistenceDataAccessor.remove(AuthenticationDependencyModule.networkOptimizationKey.key)
    }

    override suspend fun release() {
        // Do nothing.
    }

    override suspend fun get(): Flow<NetworkOptimizationDataModel> = cache.emitOnEmpty {
        fetchNetworkOptimization()
    }.flow

    override suspend fun refresh() {
        cache.emit {
            // fetchNetworkOptimization throws when the service returns null.
            fetchNetworkOptimization()
        }
    }

    // Fetches from the service, maps to the data model and persists the result.
    private suspend fun fetchNetworkOptimization(): NetworkOptimizationDataModel =
        networkOptimizationService.networkOptimization()!!.let { networkOptimizationResponseApiModel ->
            networkOptimizationApiToDataModelMapper.map(networkOptimizationResponseApiModel.dashboard)
        }.also {
            // Persisting each fetched model lets the next initialize fill the cache before the
            // network answers.
            primitivePersistenceDataAccessor.setComplexObject(AuthenticationDependencyModule.networkOptimizationKey, it)
        }
}
