/*
 * Keeps the location freeze (timeout) state in sync between a remote service, a cache and a
 * persisted copy in preferences. Starting or clearing a timeout calls the service first, then
 * refreshes the device source and this cache. Each refresh fetches the state, maps it to a data
 * model, saves it to preferences and emits it into the cache. initialize seeds the cache from the
 * saved copy before fetching, and unInitialize drops both copies.
 */
package com.galdenix.wifi.data.timeout.remote

import com.galdenix.source.local.cache.model.Cache
import devicesource.DeviceSource
import timeout.FreezeStateDomainModelMapper
import freeze.model.TimeoutDataModel
import kotlinx.coroutines.flow.Flow
import app.data.repository.PrimitivePreferences
import timeout.TimeoutKeys
import timeout.TimeoutSettingDataModelMapper
import app.timeout.model2.TimeoutSettingsDataModel
import timeoutsource.LocationTimeoutSource
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapLatest
import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant

class LocationTimeoutDataSource(
    private val cache: Cache<TimeoutDataModel>,
    private val primitivePersistenceDataAccessor: PrimitivePreferences,
    private val locationFreezeService: LocationFreezeService,
    private val deviceSource: DeviceSource,
    private val timeoutSettingToFreezeStateRequestDataToApiMapper: TimeoutSettingDataModelMapper,
    private val freezeStateResponseApiToDataMapper: FreezeStateDomainModelMapper
) : LocationTimeoutSource {

    override suspend fun clearTimeout() {
        // The cache is not set to empty directly; the refresh below reads back what the service
        // now reports.
        locationFreezeService.deleteFreeze()
        deviceSource.refresh()
        refresh()
    }

    override suspend fun unInitialize() {
        cache.clear()
        // Removing the saved key means a later initialize has nothing to seed from and shows no
        // state until its fetch completes.
        primitivePersistenceDataAccessor.remove(TimeoutKeys.timeoutState.key)
    }

    override suspend fun initialize() {
        // Seeding first lets observers see the last known state before the remote fetch finishes.
        loadFromPersistence()
        refresh()
    }

    override suspend fun startTimeout(timeoutSettings: TimeoutSettingsDataModel) {
        locationFreezeService.updateFreezeState(
            timeoutSettingToFreezeStateRequestDataToApiMapper.fromDataModelToDomainModel(timeoutSettings)
        )
        deviceSource.refresh()
        refresh()
    }

    override suspend fun awaitExpiry() {
        // Fetching first bases the wait on the service's current expiry rather than a stale seeded
        // value.
        refresh()
        // A state without an expiry time (cleared) or one whose expiry has passed counts as ended;
        // otherwise this waits until the expiry time, restarting if a new state is emitted.
        cache.flow.mapLatest { state ->
            state.expiresAt?.let { delay(it.toInstant(TimeZone.UTC) - Clock.System.now()) }
        }.first()
    }

    /**
     * Observers receive the cache flow, and the fetch is handed to emitOnEmpty.
     */
    override suspend fun get(): Flow<TimeoutDataModel?> = cache.emitOnEmpty {
        timeoutState()
    }.flow

    override suspend fun refresh() {
        cache.emit {
            timeoutState()
        }
    }

    // Fetches the current freeze state and stores it in persistence before returning it.
    private suspend fun timeoutState(): TimeoutDataModel {
        return freezeStateResponseApiToDataMapper.fromDomainModelToDataModel(locationFreezeService.getFreezeState()).apply {
            // Saving inside apply keeps the persisted copy equal to each freshly fetched value.
            primitivePersistenceDataAccessor.setComplexObject(TimeoutKeys.timeoutState, this)
        }
    }

    // Seeds the cache with the persisted timeout state, if one was stored.
    override suspend fun loadFromPersistence() {
        // A null result means nothing was saved, and the cache is left untouched.
        primitivePersistenceDataAccessor.getComplexObject(
            key = TimeoutKeys.timeoutState
        )?.let { persisted ->
            cache.emit {
                persisted
            }
        }
    }
}
