/*
 * Keeps track of the user's Wi-Fi locations for the active profile: it lists, creates, renames and
 * selects locations and reports facts about the current one. It draws its lists from the first
 * value emitted by locationSource, and the current location from currentLocationSource. The
 * profile from locationProfileProvider is mapped to a data profile type and compared with each
 * location's profileType to sort locations into usable ones and ones of another profile. Remote
 * calls go through locationRemoteDataSource, and mappers turn data models into domain models
 * before returning them.
 */
package com.galdenix.wifi.data.location.repository

import app.util.map.AnalyticsEvent3 as AnalyticsEvent
import accesstoken.persistence.TokenStorage as AuthenticationTokenLocalSource
import cloud.CloudConfigKey
import cloud.CloudFeature
import com.galdenix.common.analytics.globalAnalyticsReporter
import com.galdenix.common.domain.base.extension.zip4
import com.galdenix.wifi.data.location.datasource.remote.LocationRemoteDataSource
import com.galdenix.wifi.data.location.exeption.LocationNotFoundDataException
import com.galdenix.wifi.data.location.model.LocationTypeDataModel
import com.galdenix.wifi.domain.location.exception.LocationNotFoundDomainException
import com.galdenix.wifi.domain.location.model.IncorrectProfileLocationDomainException
import com.galdenix.wifi.domain.location.model.LocationControlModeDomainModel
import com.galdenix.wifi.domain.location.model.NoValidLocationDomainException
import cloudconfig.CloudConfigurationAccessor
import app.domain.repository.CoroutineDispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import app.event.CreateLocationRequest
import app.event.LocationDomainModel
import app.event.Status
import app.tracing.Logger2 as Logger
import app.location.mapper.LocationControlModeDataToDomainMapper
import app.location.mapper.LocationDataToDomainMapper
import app.location.mapper.LocationRequestDomainMapper
import app.location.mapper.LocationRecordToDomainMapper as ManagedLocationTokenDataToDomainMapper
import app.location.mapper.ProfileTypeDomainToDataMapper
import mapper.RenameLocationRequestDomainToDataMapper
import app.data.repository.PreferenceStore
import app.data.repository.StringKey
import locationprofile.LocationProfileProvider
import wifi.network.RenameLocationRequestDomainModel
import location.LocationRepository
import locationsetup.LocationSetupRepository
import locationstate.LocationStateRepository
import locationsource.CurrentLocationSource
import locationsource.LocationSource
import sync.LocationSyncer
import refresh.TokenRefreshCheck as SecondaryAuthenticationTokenSource

internal class LocationDataRepository(
    private val authenticationTokenLocalSource: AuthenticationTokenLocalSource,
    private val locationRemoteDataSource: LocationRemoteDataSource,
    private val locationDataToDomainModelMapper: LocationDataToDomainMapper,
    private val currentLocationSource: CurrentLocationSource,
    private val locationSource: LocationSource,
    private val cloudConfigurationAccessor: CloudConfigurationAccessor,
    private val renameLocationRequestDomainToDataMapper: RenameLocationRequestDomainToDataMapper,
    private val createLocationRequestDomainToDataModelMapper: LocationRequestDomainMapper,
    private val managedLocationTokenDataToDomainMapper: ManagedLocationTokenDataToDomainMapper,
    private val locationProfileProvider: LocationProfileProvider,
    private val profileTypeDomainToDataModelMapper: ProfileTypeDomainToDataMapper,
    private val locationControlModeDataToDomainMapper: LocationControlModeDataToDomainMapper,
    private val secondaryAuthenticationTokenSource: SecondaryAuthenticationTokenSource,
    private val primitivePersistenceAccessor: PreferenceStore,
    private val logger: Logger,
    private val locationSyncer: LocationSyncer?,
    private val coroutineContextProvider: CoroutineDispatchers,
) : LocationRepository,
    LocationSetupRepository,
    LocationStateRepository {

    /**
     * Reads the cached list without refreshing it, so callers see whatever locationSource last
     * held. Keeps only owned locations whose profile type matches the current profile.
     */
    private suspend fun ownedLocations(): List<LocationDomainModel> {
        val locations = locationSource.get().first()
        return locations.filter { location ->
            location.type == LocationTypeDataModel.Owned
        }.filter { location ->
            location.profileType == profileTypeDomainToDataModelMapper.map(locationProfileProvider.get())
        }.map { location ->
            locationDataToDomainModelMapper.map(location)
        }
    }

    /**
     * Managed locations are filtered by profile here, like owned ones, so setDefaultLocation
     * picks only a managed location of the current profile.
     */
    private suspend fun managedLocations(): List<LocationDomainModel> {
        val locations = locationSource.get().first()

        return locations.filter { location ->
            location.type == LocationTypeDataModel.Managed
        }.filter { location ->
            location.profileType == profileTypeDomainToDataModelMapper.map(locationProfileProvider.get())
        }.map { location ->
            locationDataToDomainModelMapper.map(location)
        }
    }

    /**
     * Refreshes before reading, unlike ownedLocations and managedLocations. Returns every location
     * whose profile type differs from the current one, whatever its owned or managed type.
     */
    override suspend fun invalidLocations(): Collection<LocationDomainModel> {
        locationSource.refresh()
        val locations = locationSource.get().first()
        return locations.filter { location ->
            location.profileType != profileTypeDomainToDataModelMapper.map(locationProfileProvider.get())
        }.map { location ->
            locationDataToDomainModelMapper.map(location)
        }
    }

    /**
     * The id is looked up in the cached list, and an unknown id is passed on as an empty string
     * rather than raising an error.
     */
    override suspend fun setLocation(request: String) {
        val locations = locationSource.get().first()
        currentLocationSource.setCurrentLocation(locations.find { it.id == request }?.id ?: "")
        // Refreshes after the new id is set, so observers of currentLocationSource pick up the
        // chosen location.
        currentLocationSource.refresh()
        globalAnalyticsReporter().setUserProperties(AnalyticsEvent("locationId".take(24) to request))
        // The token refresh runs only when the LOCATION_SYNC flag is on and a value is stored
        // under StringKey.AccessToken. This key differs from the one checked by
        // hasLocalAuthenticationToken.
        if (cloudConfigurationAccessor.getBoolean(CloudFeature.LOCATION_SYNC)) {
            primitivePersistenceAccessor.readText(StringKey.AccessToken)?.let {
                secondaryAuthenticationTokenSource.refreshTokenIfNeeded()
            }
        }
    }

    /**
     * The local list is refreshed only after the remote call returns, so it reflects the new mode.
     * If the remote call throws, no refresh happens.
     */
    override suspend fun setFullControlMode() {
        locationRemoteDataSource.setFullControlMode()
        locationSource.refresh()
    }

    override suspend fun hasLocalAuthenticationToken() =
        primitivePersistenceAccessor.readText(StringKey.LocationBasedManagerAccessToken) != null

    /**
     * The request is stamped with the current profile type, so the new location counts as valid
     * for this profile. It then becomes the current location.
     */
    override suspend fun createLocation(request: CreateLocationRequest): LocationDomainModel {
        val location = locationSource.createLocation(
            createLocationRequestDomainToDataModelMapper.map(
                input = LocationRequestDomainMapper.MapperInput(
                    createLocationRequestDomainModel = request,
                    profileType = profileTypeDomainToDataModelMapper.map(locationProfileProvider.get())
                )
            )
        )
        currentLocationSource.setCurrentLocation(location.id)
        return locationDataToDomainModelMapper.map(location)
    }

    /**
     * Owned locations come before managed ones, so an owned location wins whenever one exists. For
     * example, with owned [A] and managed [B], A becomes current. With neither, the exception
     * carries the current profile.
     */
    override suspend fun setDefaultLocation() {
        val locations = ownedLocations() + managedLocations()
        if (locations.isEmpty()) {
            throw NoValidLocationDomainException(locationProfileProvider.get())
        } else {
            currentLocationSource.setCurrentLocation(locations.first().id)
        }
    }

    override suspend fun clearCurrentLocation() {
        currentLocationSource.unInitialize()
    }

    /**
     * The non-null assertion means this must only be called while a current location is set.
     * Otherwise it throws a NullPointerException.
     */
    override suspend fun currentLocation() =
        locationDataToDomainModelMapper.map(currentLocationSource.get().first()!!)

    /**
     * Emits false while no location is set, whereas getCurrentLocation skips those emissions.
     */
    override suspend fun observeLocationAvailable() = currentLocationSource.get().map { it != null }

    override suspend fun getIsBasicMode() = currentLocationSource.isBasicMode()

    /**
     * Does nothing when no syncer was supplied.
     */
    override suspend fun refreshLocations() {
        locationSyncer?.sync()
    }

    /**
     * Refreshes, then reads the list and the profile once, so all four checks below see the same
     * snapshot.
     */
    override suspend fun allLocations(): Collection<LocationDomainModel> {
        locationSource.refresh()
        val locations = locationSource.get().first()
        val status = locationProfileProvider.get()
        return coroutineContextProvider.zip4(
            first = { locations.isEmpty() },
            second = {
                locations.all { location ->
                    location.profileType != profileTypeDomainToDataModelMapper.map(status)
                }
            },
            third = {
                locations.filter { location ->
                    location.type == LocationTypeDataModel.Owned
                }.filter { location ->
                    location.profileType == profileTypeDomainToDataModelMapper.map(status)
                }.map { location ->
                    locationDataToDomainModelMapper.map(location)
                }
            },
            fourth = {
                locations.filter { location ->
                    location.type == LocationTypeDataModel.Managed
                }.filter { location ->
                    location.profileType == profileTypeDomainToDataModelMapper.map(status)
                }.map { location ->
                    locationDataToDomainModelMapper.map(location)
                }
            }
        ) { isEmpty, incorrectType, ownedLocations, managedLocations ->
            if (isEmpty) throw NoValidLocationDomainException(status)
            // The empty check runs first because all returns true on an empty list. An empty list
            // would otherwise pass as "every location has another profile" and raise the profile
            // error instead of NoValidLocationDomainException.
            if (incorrectType) {
                // Clears the stored token before throwing, so the caller is left without it
                // whichever profile it moves to.
                authenticationTokenLocalSource.setToken("")
                // All locations belong to the other profile, so that one is required
                throw IncorrectProfileLocationDomainException(
                    universalLink = cloudConfigurationAccessor.getString(CloudConfigKey.UNIVERSAL_LINK),
                    profileType = when (status) {
                        is Status.Active -> Status.Inactive.INSTANCE
                        else -> Status.Active.INSTANCE
                    }
                )
            }
            // As in setDefaultLocation, owned locations come first, and managed ones are limited
            // to the current profile.
            ownedLocations + managedLocations
        }
    }

    /**
     * Gives a one-shot answer matching observeLocationAvailable: true only while some location is
     * set.
     */
    override suspend fun isCurrentLocationValid(): Boolean {
        return currentLocationSource.get().first() != null
    }

    /**
     * Returns false when no location is set, as well as when it is not provisioned.
     */
    override suspend fun isProvisioned(): Boolean =
        currentLocationSource.get().first()?.wifiNetworkProvisioned ?: false

    // The location state's refresh (PostAdvancedConfigurationLocationStateResolver's form).
    override suspend fun refreshLocationState() = refreshLocations()

    /**
     * With no current location the comparison is null against OnBoardingComplete, so the result is
     * false.
     */
    override suspend fun isLocationConfigured(): Boolean =
        currentLocationSource.get().first()?.onBoardingStatus == com.galdenix.wifi.data.location.OnboardingStatusDataModel.OnBoardingComplete

    /**
     * Returns an empty string instead of throwing when no location is set.
     */
    override suspend fun currentLocationId(): String {
        val locationDataModel = currentLocationSource.get().first()
        return locationDataModel?.id ?: ""
    }

    /**
     * Always asks the remote source and caches nothing here.
     */
    override suspend fun managedLocationAccessToken(request: String) =
        managedLocationTokenDataToDomainMapper.map(
            input = locationRemoteDataSource.getManagedLocationAccessToken(request)
        )

    override suspend fun controlMode(): LocationControlModeDomainModel =
        locationControlModeDataToDomainMapper.map(locationRemoteDataSource.getControlMode())

    /**
     * Only LocationNotFoundDataException is translated into the domain exception. Any other
     * failure propagates unchanged.
     */
    override suspend fun renameLocation(request: RenameLocationRequestDomainModel) {
        try {
            locationSource.renameLocation(
                renameLocationRequestDomainToDataMapper.map(request)
            )
        } catch (exception: LocationNotFoundDataException) {
            throw LocationNotFoundDomainException()
        }
    }

    /**
     * Null emissions are dropped, so a collector waits until a location is set rather than
     * receiving a placeholder.
     */
    override suspend fun getCurrentLocation(): Flow<LocationDomainModel> {
        return currentLocationSource.get().map { location ->
            location?.let { locationDataToDomainModelMapper.map(it) }
        }.filterNotNull()
    }
}
