/*
 * Returns every location the setup repository reports, with no filtering, on the base use case's
 * background path.
 */
package com.galdenix.wifi.domain.location.usecase

import kotlinx.coroutines.CoroutineScope
import app.domain.repository.CoroutineDispatchers
import app.event.LocationDomainModel
import locationsetup.LocationSetupRepository

internal class GetLocationsUseCaseImpl(
    coroutineContextProvider: CoroutineDispatchers,
    private val locationSetupRepository: LocationSetupRepository
) : GetLocationsUseCase(coroutineContextProvider) {

    override suspend fun executeInBackground(
        request: Unit,
        scope: CoroutineScope
    ): Collection<LocationDomainModel> {
        // The repository's collection is returned as it is, and an empty collection passes
        // straight through.
        return locationSetupRepository.allLocations()
    }
}
