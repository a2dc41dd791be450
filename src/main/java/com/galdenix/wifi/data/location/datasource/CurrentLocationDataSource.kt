/*
 * Keeps the current location in two caches, a list of known locations and the single current one,
 * and in preferences, reading the persisted copy first and otherwise fetching from the location
 * service. initialize, refresh and loadFromPersistence pass their result to updateCaches, which
 * merges it into the list by id and then publishes it as current. get returns the current cache's
 * flow, giving it initialLocation as the source of a value when empty, and isBasicMode derives a
 * flag from what that flow emits. unInitialize clears the initialized flag, the persisted location
 * and the location id keys, then emits null.
 */
package com.galdenix.wifi.data.location.datasource

import com.galdenix.source.local.cache.model.Cache
import com.galdenix.wifi.data.location.datasource.remote.LocationService
import com.galdenix.wifi.data.location.model.LocationDataModel
import com.galdenix.wifi.data.location.model.LocationTypeDataModel
import com.galdenix.wifi.data.location.model.ServiceLevelStatusDataModel
import com.galdenix.wifi.data.location.model.persistence.LocationPersistenceModel
import cloudconfig.CloudConfigurationAccessor
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import locationsource.CurrentLocationSource
import cloud.CloudFeature
import locationsource.LocationFlagKeys
import locationsource.LocationIdKeys
import locationsource.LocationKeys
import app.location.mapper.LocationApiToDataMapper as LocationApiToDataModelMapper
import app.location.mapper.LocationDataToPersistenceMapper as LocationDataToPersistenceModelMapper
import app.location.mapper.LocationPersistenceToDataMapper as LocationPersistenceToDataModelMapper
import app.data.repository.PrimitivePreferences as PrimitivePersistenceDataAccessor

class CurrentLocationDataSource constructor(
    private val locationCache: Cache<Collection<LocationDataModel>>,
    private val currentLocationCache: Cache<LocationDataModel?>,
    private val locationService: LocationService,
    private val primitivePersistenceDataAccessor: PrimitivePersistenceDataAccessor,
    private val locationPersistenceToDataModelMapper: LocationPersistenceToDataModelMapper,
    private val locationDataToPersistenceModelMapper: LocationDataToPersistenceModelMapper,
    private val locationApiToDataModelMapper: LocationApiToDataModelMapper,
    private val cloudConfigurationAccessor: CloudConfigurationAccessor,
) : CurrentLocationSource, datasource2.DataSource<LocationDataModel?> {

    override fun markInitialized() {
        primitivePersistenceDataAccessor.putBoolean(LocationFlagKeys.Initialized, true)
    }

    override fun isInitialized(): Boolean {
        return primitivePersistenceDataAccessor.getBoolean(LocationFlagKeys.Initialized)
    }

    override suspend fun initialize() {
        val location = initialLocation()
        updateCaches(location = location)
    }

    /**
     * Looks only at the first value the list cache's flow emits, so an id not yet in that list
     * throws IllegalStateException; the location is persisted before the current cache is updated.
     */
    override suspend fun setCurrentLocation(id: String) {
        val location = locationCache.flow
            .map { locations -> locations.find { it.id == id } }
            .first()
        if (location != null) {
            persistCurrentLocation(location)
            currentLocationCache.emit { location }
        } else {
            throw IllegalStateException("Location ID $id does not match any location")
        }
    }

    override suspend fun unInitialize() {
        primitivePersistenceDataAccessor.putBoolean(LocationFlagKeys.Initialized, false)
        primitivePersistenceDataAccessor.remove(LocationKeys.CurrentLocation.key)
        // Clears the location id under its main key and then under each alternate key in
        // otherKeys.
        primitivePersistenceDataAccessor.remove(LocationIdKeys.LOCATION_ID.key.key)
        LocationIdKeys.LOCATION_ID.otherKeys.forEach { primitivePersistenceDataAccessor.remove(it) }
        currentLocationCache.emit { null }
    }

    /**
     * Refetches from the service but keeps the type of the persisted location; with nothing
     * persisted the type defaults to Owned. Either way the fetched location is persisted and
     * pushed to both caches.
     */
    override suspend fun refresh() {
        val location = readPersistedLocation()
            ?.let { locationPersistenceToDataModelMapper.map(it) }
            ?.type
        if (location != null) {
            val fetchedLocation = fetchAndPersistLocation(type = location)
            updateCaches(location = fetchedLocation)
        } else {
            updateCaches(location = fetchAndPersistLocation(type = LocationTypeDataModel.Owned))
        }
    }

    override fun onPause() {
        // No-op
    }

    override fun onResume() {
        // No-op
    }

    /**
     * initialLocation is handed to emitOnEmpty as the way to fill an empty current cache, and the
     * cache's flow is returned.
     */
    override suspend fun get(): Flow<LocationDataModel?> {
        return currentLocationCache.emitOnEmpty {
            initialLocation()
        }.flow
    }

    /**
     * Null locations are filtered out, so nothing is emitted until a location exists, and the
     * BASIC_MODE flag is read again for every emitted location.
     */
    override suspend fun isBasicMode(): Flow<Boolean> = get()
        .filterNotNull()
        .map {
            val canGetStatus = cloudConfigurationAccessor.getBoolean(CloudFeature.BASIC_MODE)
            // Basic mode is reported only when the BasicMode feature is enabled; only BASIC
            // counts as true.
            if (canGetStatus) when (it.serviceLevelStatusDataModel) {
                ServiceLevelStatusDataModel.NONE -> false
                ServiceLevelStatusDataModel.BASIC -> true
                ServiceLevelStatusDataModel.FULL -> false
            }
            else false
        }

    /**
     * Unlike refresh, makes no service call and leaves both caches untouched when nothing is
     * persisted.
     */
    override suspend fun loadFromPersistence() {
        val location = readPersistedLocation()
            ?.let { locationPersistenceToDataModelMapper.map(it) }
        if (location != null) {
            updateCaches(location = location)
        }
    }

    /**
     * Prefers the persisted location; otherwise fetches one as Owned, but only when a location id
     * string is stored, and returns null when neither exists. A fetch here also persists its
     * result.
     */
    private suspend fun initialLocation(): LocationDataModel? {
        return readPersistedLocation()
            ?.let { locationPersistenceToDataModelMapper.map(it) }
            ?: if (primitivePersistenceDataAccessor.getString(LocationIdKeys.LOCATION_ID.key) != null) {
                fetchAndPersistLocation(type = LocationTypeDataModel.Owned)
            } else {
                null
            }
    }

    private fun persistCurrentLocation(location: LocationDataModel) {
        primitivePersistenceDataAccessor.setComplexObject(
            key = LocationKeys.CurrentLocation,
            value = locationDataToPersistenceModelMapper.map(location),
        )
    }

    private fun readPersistedLocation(): LocationPersistenceModel? {
        return primitivePersistenceDataAccessor.getComplexObject(LocationKeys.CurrentLocation)
    }

    /**
     * Maps the service response with the caller's type and saves it as the current location before
     * returning, so a later readPersistedLocation returns it.
     */
    private suspend fun fetchAndPersistLocation(type: LocationTypeDataModel): LocationDataModel {
        val location = locationApiToDataModelMapper.map(
            input = LocationApiToDataModelMapper.MapperInput(
                location = locationService.currentLocation(),
                locationType = type,
            ),
        )
        persistCurrentLocation(location = location)
        return location
    }

    /**
     * Updates the list before the current cache. Example: list [A, B] with an incoming B' sharing
     * B's id gives [A, B']; an incoming C with a new id gives [A, B, C]; an empty or null list
     * gives [C]; a null location empties the list and sets current to null.
     */
    private suspend fun updateCaches(location: LocationDataModel?) {
        locationCache.emit {
            if (location == null) {
                emptyList()
            } else {
                if (it.isNullOrEmpty()) {
                    listOf(location)
                } else {
                    it.toMutableList().apply {
                        val index = indexOfFirst { it.id == location.id }
                        if (index != -1) {
                            set(index, location)
                        } else {
                            add(location)
                        }
                    }.toList()
                }
            }
        }
        currentLocationCache.emit { location }
    }
}
