/*
 * Keeps one subscription state in an in-memory cache backed by a persisted copy and a remote
 * source. initialize seeds the cache from storage, then fetches remotely. get fetches only when
 * the cache is empty, and every fetch also rewrites the stored copy.
 */
package com.galdenix.wifi.data.subscription.datasource

import app.cache.CacheProvider
import com.galdenix.wifi.data.subscription.model.SubscriptionStateDataModel
import app.data.repository.PrimitivePreferences
import kotlinx.coroutines.flow.Flow
import subscriptionsource.SubscriptionSource
import subscriptionsource.SubscriptionKeys
import subscriptionsource.SubscriptionRemoteSource

class SubscriptionDataSource(
    cacheProvider: CacheProvider,
    private val primitivePersistenceDataAccessor: PrimitivePreferences,
    private val subscriptionRemoteSource: SubscriptionRemoteSource
) : SubscriptionSource {

    private val stateCache = cacheProvider.getCache<SubscriptionStateDataModel>()

    override suspend fun initialize() {
        // A stored state, if any, fills the cache before the remote call, so the last known value
        // is available first.
        primitivePersistenceDataAccessor.getComplexObject<SubscriptionStateDataModel?>(SubscriptionKeys.subscriptionState)?.let { model ->
            stateCache.emit { model }
        }
        refresh()
    }

    override suspend fun unInitialize() {
        stateCache.clear()
        // Deleting the stored copy means a later initialize has nothing to seed and depends on the
        // remote fetch.
        primitivePersistenceDataAccessor.remove(SubscriptionKeys.subscriptionState.key)
    }

    override suspend fun release() {
    }

    override suspend fun get(): Flow<SubscriptionStateDataModel> {
        // The remote source is queried here only when the cache holds nothing.
        return stateCache.emitOnEmpty { fetchSubscriptionState() }.flow
    }

    override suspend fun refresh() {
        stateCache.emit { fetchSubscriptionState() }
    }

    // Loads the state from the remote source and persists it locally.
    private suspend fun fetchSubscriptionState(): SubscriptionStateDataModel =
        subscriptionRemoteSource.getSubscription("subscription").apply {
            // apply returns the fetched model after saving it, keeping storage in step with each
            // fetch.
            primitivePersistenceDataAccessor.setComplexObject(SubscriptionKeys.subscriptionState, this)
        }
}
