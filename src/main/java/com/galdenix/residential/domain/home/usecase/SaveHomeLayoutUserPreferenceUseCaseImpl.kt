/*
 * Saves the given section visibility list through the dashboard repository under the current
 * location id.
 */
package com.galdenix.residential.domain.home.usecase

import app.domain.repository.CoroutineDispatchers
import kotlinx.coroutines.CoroutineScope
import location.LocationRepository
import home.domainmodel.SectionVisibility
import repository.HomeDashboardRepository

internal class SaveHomeLayoutUserPreferenceUseCaseImpl internal constructor(
    private val homeDashboardRepository: HomeDashboardRepository,
    private val locationRepository: LocationRepository,
    coroutineContextProvider: CoroutineDispatchers
) : SaveHomeLayoutUserPreferenceUseCase(
    coroutineContextProvider = coroutineContextProvider
) {
    /**
     * The location id is read at call time and passed as userId, and the input list, even an empty
     * one, is passed on unchanged.
     */
    override suspend fun executeInBackground(
        input: List<SectionVisibility>,
        coroutineScope: CoroutineScope
    ) = homeDashboardRepository.updateSectionVisibility(
        sections = input,
        userId = locationRepository.currentLocationId()
    )
}
