/*
 * Loads the home section visibility list stored for the current location, getting the location id
 * before it queries the dashboard repository.
 */
package com.galdenix.residential.domain.home.usecase

import app.domain.repository.CoroutineDispatchers
import kotlinx.coroutines.CoroutineScope
import location.LocationRepository
import home.domainmodel.SectionVisibility
import repository.HomeDashboardRepository

class GetHomeLayoutUserPreferenceUseCaseImpl internal constructor(
    private val homeDashboardRepository: HomeDashboardRepository,
    private val locationRepository: LocationRepository,
    coroutineContextProvider: CoroutineDispatchers
) : GetHomeLayoutUserPreferenceUseCase(
    coroutineContextProvider = coroutineContextProvider
) {
    override suspend fun executeInBackground(
        input: Unit,
        coroutineScope: CoroutineScope
    ): List<SectionVisibility> {
        // The id is looked up on every call rather than cached, so a location change is seen on
        // the next run.
        return homeDashboardRepository.userFeaturePreferences(
            locationRepository.currentLocationId()
        )
    }
}
