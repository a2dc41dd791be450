/*
 * Implements the rename-location use case by passing the request unchanged to
 * LocationRepository.renameLocation and returning Unit.
 */
package com.galdenix.wifi.domain.settings.location.usecase

import app.domain.repository.CoroutineDispatchers
import kotlinx.coroutines.CoroutineScope
import location.LocationRepository
import wifi.network.RenameLocationRequestDomainModel

internal class RenameLocationUseCaseImpl(
    private val locationRepository: LocationRepository,
    coroutineContextProvider: CoroutineDispatchers
) : RenameLocationUseCase(
    coroutineContextProvider
) {

    override suspend fun executeInBackground(
        request: RenameLocationRequestDomainModel, coroutineScope: CoroutineScope
    ) {
        // There is no catch here, so any repository failure propagates to the caller, and the
        // coroutineScope argument is not used.
        locationRepository.renameLocation(request)
    }
}
