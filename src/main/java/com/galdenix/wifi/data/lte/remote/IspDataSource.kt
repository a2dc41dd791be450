/*
 * Keeps ISP information for the current location in a cache, backed by a persisted copy and
 * refreshed from the remote service. `initialize` loads the persisted value, fetches fresh data,
 * then subscribes to the location's dashboard channel so each alert triggers another refresh.
 * `unInitialize` reverses this by unsubscribing, clearing the cache and removing the persisted
 * entry. Each fetch writes its mapped result to persistence before returning it.
 */
package com.galdenix.wifi.data.lte.remote

import com.galdenix.common.data.realtimechannel.remote.RealTimeChannelTopologyAlertCallback
import com.galdenix.source.local.cache.model.Cache
import com.galdenix.wifi.data.location.model.LocationDataModel
import kotlinx.coroutines.flow.Flow
import app.domain.IspInformationDataModel as IspInformation
import ispsource.IspSource
import ispsource.IspSourceKeys
import kotlinx.coroutines.flow.first
import app.tracing.Logger2
import app.mapper7.RalsaLor
import app.data.repository.PrimitivePreferences
import realtime.RealTimeChannelClient

internal class IspDataSource(
    private val cache: Cache<IspInformation>,
    private val primitivePersistenceDataAccessor: PrimitivePreferences,
    private val currentLocationCache: Cache<LocationDataModel>,
    private val ispService: IspService,
    private val ispInformationApiToDataMapper: RalsaLor,
    private val realTimeChannelClient: RealTimeChannelClient,
    private val logger: Logger2
) : IspSource {

    /**
     * The persisted copy written here is what `loadFromPersistence` reads back to seed the cache
     * on a later start.
     */
    private suspend fun fetchIspInformation(): IspInformation {
        val result = ispInformationApiToDataMapper.map(
            ispService.ispInformation()
        )
        primitivePersistenceDataAccessor.setComplexObject(
            IspSourceKeys,
            result
        )
        return result
    }

    override suspend fun unsubscribe() {
        // `first()` suspends until the location cache yields a value; a null location renders the
        // channel id as "null.dashboard".
        realTimeChannelClient.unsubscribe(
            "${currentLocationCache.flow.first()?.id}.dashboard"
        )
    }

    override suspend fun initialize() {
        // The persisted value is seeded before `refresh` so the cache holds the last known data
        // before fetched data replaces it.
        loadFromPersistence()
        refresh()
        // The channel id is built the same way as in `unsubscribe`, so both calls target the same
        // channel.
        realTimeChannelClient.subscribe(
            channelId = "${currentLocationCache.flow.first()?.id}.dashboard",
            callback = RealTimeChannelTopologyAlertCallback(logger) {
                refresh()
            }
        )
    }

    override suspend fun unInitialize() {
        unsubscribe()
        cache.clear()
        primitivePersistenceDataAccessor.remove(IspSourceKeys.key)
    }

    // Seeds the cache with the last persisted ISP information, if any.
    override suspend fun loadFromPersistence() {
        primitivePersistenceDataAccessor
            .getComplexObject<IspInformation>(
                key = IspSourceKeys
            )?.let { persisted ->
                cache.emit { persisted }
            }
    }

    override suspend fun get(): Flow<IspInformation?> = cache.emitOnEmpty {
        fetchIspInformation()
    }.flow

    override suspend fun refresh() {
        cache.emit {
            fetchIspInformation()
        }
    }
}
