/*
 * Keeps the freeze schedules fetched from a remote service in a cache and in persistence, and
 * books a freeze event for each interval of each schedule. initialize loads the stored copy into
 * the cache and then calls refresh. refresh fetches the schedules, emits them and books their
 * events. get exposes the cache flow and fetches only through emitOnEmpty. unInitialize deletes
 * the cached and stored data, while clearFreezeSchedules cancels the booked jobs.
 */
package com.galdenix.wifi.data.freeze.datasource

import com.galdenix.source.local.cache.model.Cache
import com.galdenix.wifi.data.freeze.datasource.remote.service.ScheduleFreezeService
import freeze.mapper2.SyraVoApiToDataMapper
import freeze.model2.SyraVoDataModel
import freezesource.SyraVoSource
import freezesource.PersistentPrimitiveKeys
import kotlinx.coroutines.flow.Flow
import app.data.repository.PrimitivePreferences as PrimitivePersistenceDataAccessor

class SyraVoDataSource(
    private val cache: Cache<Collection<SyraVoDataModel>>,
    private val primitivePersistenceDataAccessor: PrimitivePersistenceDataAccessor,
    private val scheduleFreezeService: ScheduleFreezeService,
    private val freezeRefreshEventScheduler: FreezeRefreshEventScheduler,
    private val syraVoApiToDataMapper: SyraVoApiToDataMapper,
) : SyraVoSource {
    override suspend fun initialize() {
        // When no schedules are stored, nothing is emitted here, and refresh still runs.
        primitivePersistenceDataAccessor.getComplexObject(PersistentPrimitiveKeys.FREEZE_SCHEDULE_PERSISTENT_KEY)?.let { cachedSchedules ->
            cache.emit { cachedSchedules }
        }
        refresh()
    }

    override suspend fun unInitialize() {
        cache.clear()
        // remove takes the key's key string, while getComplexObject and setComplexObject take the
        // key object itself.
        primitivePersistenceDataAccessor.remove(PersistentPrimitiveKeys.FREEZE_SCHEDULE_PERSISTENT_KEY.key)
    }

    override suspend fun onStop() {}

    override suspend fun clearFreezeSchedules() {
        // The cache and the stored schedules are left as they are.
        freezeRefreshEventScheduler.jobScheduler.cancelAll()
    }

    override suspend fun refresh() {
        getSchedules().also { freezeSchedules ->
            cache.emit {
                // The write to persistence happens inside the emit block, together with the value
                // it supplies.
                persist(freezeSchedules)
                freezeSchedules
            }
            // One call is made per interval, so a schedule with three intervals books three events
            // under the same id.
            freezeSchedules.forEach { syraVo ->
                syraVo.schedules.forEach { interval ->
                    freezeRefreshEventScheduler.scheduleNextFreezeEvent(interval, syraVo.id)
                }
            }
        }
    }

    suspend fun getSchedules(): List<SyraVoDataModel> =
        scheduleFreezeService.getSchedules().map { syraVoApiToDataMapper.map(it) }

    override suspend fun get(): Flow<Collection<SyraVoDataModel>> {
        return cache.emitOnEmpty {
            getSchedules().also { persist(it) }
        }.flow
    }

    // Stores the schedules in persistence so they are available on the next initialize
    private fun persist(schedules: Collection<SyraVoDataModel>) = schedules.also {
        primitivePersistenceDataAccessor.setComplexObject(PersistentPrimitiveKeys.FREEZE_SCHEDULE_PERSISTENT_KEY, it)
    }
}
