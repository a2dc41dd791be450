/*
 * Keeps an in-memory list of locations, and a separate current location, in step with a remote
 * location service, and stores the fetched list in preferences so it can be restored later.
 * initialize restores the stored list first and then refreshes from the network. Rename, delete
 * and create each call the service and then run refresh, which replaces the list and rebuilds the
 * current location from it. Readers get the list as a Flow from the location cache, and
 * allLocations is the single place where the network list is fetched, mapped and persisted.
 */
package com.galdenix.wifi.data.location.datasource

import com.galdenix.source.local.cache.model.Cache
import com.galdenix.source.network.configuration.exception.ErrorResponseApiException
import com.galdenix.wifi.data.location.datasource.remote.LocationService
import com.galdenix.wifi.data.location.exeption.LocationNotFoundDataException
import com.galdenix.wifi.data.location.model.LocationDataModel
import com.galdenix.wifi.data.location.model.LocationTypeDataModel
import coroutine.withIo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import app.location.mapper.AllLocationApiToDataMapper
import app.location.mapper.LocationApiToDataMapper
import app.location.mapper.LocationRecordUnsupportedMapper
import app.location.mapper.LocationRequestToApiMapper
import app.location.mapper.LocationRequestToPresentationMapper
import locationmodel.LocationRequestDomainModel as CreateLocationData
import locationmodel.LocationRenameDomainModel as RenameLocationData
import locationsource.LocationKeys
import locationsource.LocationSource
import app.data.repository.PrimitivePreferences
import java.net.HttpURLConnection

internal class LocationDataSource(
    private val locationCache: Cache<Collection<LocationDataModel>>,
    private val currentLocationCache: Cache<LocationDataModel?>,
    private val primitivePersistenceDataAccessor: PrimitivePreferences,
    private val locationService: LocationService,
    private val locationApiToDataModelMapper: LocationApiToDataMapper,
    private val allLocationsApiToDataModelMapper: AllLocationApiToDataMapper,
    private val createLocationRequestDataToApiModelMapper: LocationRequestToApiMapper,
    private val renameLocationRequestDataToApiMapper: LocationRequestToPresentationMapper,
    migrateLocationRequestDataToApiMapper: LocationRecordUnsupportedMapper
) : LocationSource, datasource2.DataSource<Collection<LocationDataModel>> {

    /**
     * Loading from persistence first gives the cache a value before the network call, and refresh
     * then overwrites it with fresh data.
     */
    override suspend fun initialize() {
        loadFromPersistence()
        refresh()
    }

    override suspend fun unInitialize() {
        // Only the list cache and its persisted copy are cleared here; currentLocationCache is not
        // touched.
        locationCache.clear()
        primitivePersistenceDataAccessor.remove(LocationKeys.LOCATIONS.key)
    }

    /**
     * Try to load the locations from persistence
     */
    override suspend fun loadFromPersistence() {
        // When nothing has been persisted (null), the cache is left as it is.
        primitivePersistenceDataAccessor.getComplexObject(LocationKeys.LOCATIONS)?.let { locations ->
            locationCache.emit { locations }
        }
    }

    override suspend fun refresh() {
        // allLocations also writes the fetched list to persistence, so the in-memory and stored
        // copies are updated together.
        locationCache.emit {
            // Fetch all locations
            allLocations()
        }

        // A null current location stays null. Otherwise it is rebuilt from itself, and only its
        // name is taken from the refreshed list. For example, a current id "a" named "Home"
        // becomes "Office" if the list holds id "a" as "Office", and keeps "Home" if no entry
        // matches.
        currentLocationCache.emit { current ->
            current?.let {
                // This runs after the list emit above, so the lookup sees the names just fetched.
                val currentLocation = locations().find { locationDataModel ->
                    locationDataModel.id == current.id
                }

                LocationDataModel(
                    id = current.id,
                    name = currentLocation?.name ?: current.name,
                    serviceLevelStatusDataModel = current.serviceLevelStatusDataModel,
                    isConnected = current.isConnected,
                    onBoardingStatus = current.onBoardingStatus,
                    profileType = current.profileType,
                    type = current.type,
                    partnerId = current.partnerId,
                    isUpriseLocation = current.isUpriseLocation,
                    isFlexLocation = current.isFlexLocation,
                    isIspAutoRunSpeedTestEnabled = current.isIspAutoRunSpeedTestEnabled,
                    onboardedAt = current.onboardedAt,
                    wifiNetworkProvisioned = current.wifiNetworkProvisioned,
                )
            }
        }
    }

    override suspend fun renameLocation(renameLocationData: RenameLocationData) {
        // refresh runs on success and on every failure, so the cache matches the server even after
        // a failed rename.
        try {
            val locationRenameApi =
                renameLocationRequestDataToApiMapper.map(renameLocationData)
            locationService.renameLocation(locationRenameApi)
        } catch (errorResponseApiException: ErrorResponseApiException) {
            refresh()
            // A 404 becomes LocationNotFoundDataException; any other API error code is rethrown
            // unchanged.
            if (errorResponseApiException.code == HttpURLConnection.HTTP_NOT_FOUND) {
                throw LocationNotFoundDataException()
            }
            throw errorResponseApiException
        } catch (throwable: Throwable) {
            refresh()
            throw throwable
        }

        refresh()
    }

    override suspend fun deleteLocation(id: String) {
        // Same pattern as renameLocation: refresh on every path, and a 404 is mapped to
        // LocationNotFoundDataException.
        try {
            locationService.deleteLocation(id)
        } catch (errorResponseApiException: ErrorResponseApiException) {
            refresh()
            if (errorResponseApiException.code == HttpURLConnection.HTTP_NOT_FOUND) {
                throw LocationNotFoundDataException()
            }
            throw errorResponseApiException
        } catch (throwable: Throwable) {
            refresh()
            throw throwable
        }

        refresh()
    }

    override suspend fun createLocation(createLocationData: CreateLocationData): LocationDataModel {
        val createLocationRequest =
            createLocationRequestDataToApiModelMapper.map(createLocationData)
        // There is no try here, so a failed create propagates without a refresh.
        val createLocationResponse = locationService.createLocation(createLocationRequest)

        // The returned model is built from the create response, tagged Owned, and is not read back
        // from the refreshed cache.
        val location = locationApiToDataModelMapper.map(
            LocationApiToDataMapper.MapperInput(
                createLocationResponse,
                LocationTypeDataModel.Owned
            )
        )

        refresh()
        return location
    }

    override suspend fun get(): Flow<Collection<LocationDataModel>> {
        // allLocations is passed to emitOnEmpty as the way to fill the cache, so a read on an
        // empty cache can cause a network fetch.
        return locationCache.emitOnEmpty { allLocations() }.flow
    }

    private suspend fun locations(): Collection<LocationDataModel> {
        // This takes only the first value of the flow, a snapshot rather than a subscription.
        return get().first()
    }

    private suspend fun allLocations(): Collection<LocationDataModel> {
        // The network call and the mapping both run inside withIo; persisting happens after that
        // block returns.
        val allLocationsApiModel = withIo {
            locationService.allLocations()
                .map(allLocationsApiToDataModelMapper::map)
        }

        primitivePersistenceDataAccessor.setComplexObject(LocationKeys.LOCATIONS, allLocationsApiModel)
        return allLocationsApiModel
    }
}
