/*
 * Supplies the location control mode by keeping it in a cache and saving fetched values to
 * key-value preferences. Reads go through the cache, and refresh and initialize fetch again
 * through the same helper. A stored override flag makes fetching return FULL without a service
 * call. Teardown clears the cache, the stored mode and the full-mode flag.
 */
package com.galdenix.wifi.data.location.datasource

import com.galdenix.source.local.cache.model.Cache
import com.galdenix.wifi.data.location.model.LocationControlModeDataModel
import controlmode.FullControlModeOverrideKey
import controlmode.FullControlModeSetKey
import controlmode.LocationControlModeKey
import locationsource.LocationControlModeSource
import kotlinx.coroutines.flow.first
import app.location.mapper.LocationControlModeRemoteToDataMapper
import controlmodeservice.LocationControlModeService
import app.data.repository.PrimitivePreferences

class LocationControlModeDataSource(
    private val controlModeCache: Cache<LocationControlModeDataModel>,
    private val locationControlModeService: LocationControlModeService,
    private val primitivePersistenceDataAccessor: PrimitivePreferences,
    private val locationControlModeApiToDataMapper: LocationControlModeRemoteToDataMapper
) : LocationControlModeSource, datasource2.DataSource<LocationControlModeDataModel> {

    /**
     * Returns the first value from the cache's flow after emitOnEmpty, whose block runs the fetch
     * helper.
     */
    override suspend fun get(): LocationControlModeDataModel {
        val controlModeCacheResult = controlModeCache.emitOnEmpty {
            fetchControlMode()
        }
        return controlModeCacheResult.flow.first()
    }

    override suspend fun refresh() {
        controlModeCache.emit {
            fetchControlMode()
        }
    }

    override suspend fun initialize() {
        refresh()
    }

    override suspend fun unInitialize() {
        controlModeCache.clear()
        // The override key is not removed here, so if it was set, later fetches still return FULL.
        primitivePersistenceDataAccessor.remove(LocationControlModeKey.key)
        primitivePersistenceDataAccessor.remove(FullControlModeSetKey.key)
    }

    /**
     * Restores a mode saved by saveToPersistence; if nothing is stored, the cache is left
     * unchanged.
     */
    override suspend fun loadFromPersistence() {
        primitivePersistenceDataAccessor.getComplexObject(LocationControlModeKey)?.let { persistedControlMode ->
            controlModeCache.emit {
                persistedControlMode
            }
        }
    }

    override fun isFullControlModeSet(): Boolean {
        return primitivePersistenceDataAccessor.getBoolean(FullControlModeSetKey)
    }

    /**
     * The flag is written before the service call, so it stays true even if that call throws.
     */
    override suspend fun setFullControlMode() {
        primitivePersistenceDataAccessor.putBoolean(FullControlModeSetKey, true)
        val controlModeResponse = locationControlModeService.setFullControlMode()
        controlModeCache.emit {
            locationControlModeApiToDataMapper.map(controlModeResponse).also {
                saveToPersistence(it)
            }
        }
    }

    private suspend fun fetchControlMode(): LocationControlModeDataModel {
        // A stored flag forces full control mode without asking the service
        if (primitivePersistenceDataAccessor.getBoolean(FullControlModeOverrideKey)) {
            return LocationControlModeDataModel.FULL
        }
        // Only results from the service are saved; the FULL value from the override is never
        // written to LocationControlModeKey.
        return locationControlModeApiToDataMapper.map(locationControlModeService.getControlMode()).also {
            saveToPersistence(it)
        }
    }

    private fun saveToPersistence(locationControlModeDataModel: LocationControlModeDataModel) =
        locationControlModeDataModel.also {
            primitivePersistenceDataAccessor.setComplexObject(LocationControlModeKey, it)
        }
}
