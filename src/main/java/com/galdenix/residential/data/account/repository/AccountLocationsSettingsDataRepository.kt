/*
 * Builds the account-settings overview of the user's locations from a single snapshot of several
 * sources. It takes the first emission of the location source and keeps only owned residential
 * locations. It pairs each of those with its remotely fetched subscription and picks a session
 * state from a cloud configuration flag. It then hands the pairs, the session state and the
 * current location's id to a mapper, which produces the returned LocationsOverview.
 */
package com.galdenix.residential.data.account.repository

import com.galdenix.common.domain.base.extension.asParallel
import com.galdenix.wifi.data.location.model.LocationDataModel
import com.galdenix.wifi.data.location.model.LocationTypeDataModel
import com.galdenix.wifi.data.location.model.ProfileTypeDataModel
import app.domain.repository.CoroutineDispatchers
import kotlinx.coroutines.flow.first
import locationsource.CurrentLocationSource
import locationsource.LocationSource
import subscriptionsource.SubscriptionRemoteSource
import app.mapping9.MultipleLocationDetailsMapper
import cloudconfig.CloudConfigurationAccessor
import vb0.InactiveSessionFeature
import app.location.domain.LocationsOverview
import app.location.domain.SessionState
import app.async.AsyncSource

class AccountLocationsSettingsDataRepository(
    private val locationSource: LocationSource,
    private val subscriptionRemoteSource: SubscriptionRemoteSource,
    private val currentLocationSource: CurrentLocationSource,
    private val locationSubscriptionPairToLocationSettingsDomainMapper: MultipleLocationDetailsMapper,
    private val cloudConfigurationAccessor: CloudConfigurationAccessor,
    private val coroutineContextProvider: CoroutineDispatchers
) : AsyncSource {

    override suspend fun load(): LocationsOverview {
        // Only the first emitted list is read, so each load call returns a point-in-time result
        // rather than following later location updates.
        val residentialLocations = locationSource.get().first()
            .filter { it.type == LocationTypeDataModel.Owned }
            .filter { it.profileType == ProfileTypeDataModel.Residential }
        // Fetches the subscription of every owned residential location in parallel
        val resultPairList = coroutineContextProvider.asParallel(residentialLocations) { location: LocationDataModel ->
            Pair(location, subscriptionRemoteSource.getSubscription(location.id))
        }
        // When the inactive-session flag reads true, the mapper receives InactiveSession; on false
        // it receives ActiveSession.
        val sessionState = if (cloudConfigurationAccessor.getBoolean(InactiveSessionFeature)) {
            SessionState.InactiveSession.INSTANCE
        } else {
            SessionState.ActiveSession.INSTANCE
        }
        // The current location id is null when the current-location source first emits null, and
        // it is passed to the mapper unchanged.
        return locationSubscriptionPairToLocationSettingsDomainMapper.map(
            MultipleLocationDetailsMapper.MapperInput(
                sessionState,
                resultPairList,
                currentLocationSource.get().first()?.id
            )
        )
    }
}
