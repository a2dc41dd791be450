/*
 * Serves a location identifier from a cache that is refilled from the MiroNex service. Each
 * collection of the flow returned by get() first fetches a new identifier and writes it to the
 * cache, then emits the identifier string from each cached model. clearCache empties the cache,
 * while warmUp and prepare do nothing.
 */
package com.galdenix.mironex.data.datasource

import kotlinx.coroutines.coroutineScope
import app.cache.CacheProvider
import com.galdenix.source.local.cache.model.Cache
import com.galdenix.wifi.data.mironex.MiroNexService
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import location.LocationIdentifierLocalModel
import locationidentifier.LocationIdentifierSource as LocationIdentifierDataSource

class MiroNexLocationIdentifierDataSource(
    cacheProvider: CacheProvider,
    private val miroNexService: MiroNexService
) : LocationIdentifierDataSource {

    private val cache: Cache<LocationIdentifierLocalModel> =
        cacheProvider.getCache(LocationIdentifierLocalModel::class)

    override suspend fun warmUp() {
    }

    override suspend fun prepare() {
    }

    override suspend fun clearCache() {
        cache.clear()
    }

    // The cached identifier is refreshed before the flow starts emitting.
    override suspend fun get() =
        cache
            .flow
            .onStart { coroutineScope { refresh() } }
            .map { it.identifier }

    /**
     * This fetches once now, and again when the returned flow is collected, because get()
     * refreshes on start.
     */
    override suspend fun refreshAndGet() =
        refresh().let {
            get()
        }

    /**
     * Replaces the cached model with one built from a fresh service lookup; get() on collection
     * and refreshAndGet() both rely on this.
     */
    override suspend fun refresh() {
        cache.update {
            coroutineScope {
                LocationIdentifierLocalModel(fetchLocationIdentifier())
            }
        }
    }

    private suspend fun fetchLocationIdentifier(): String =
        coroutineScope {
            miroNexService.getLocationIdentifier().locationIdentifier
        }
}
