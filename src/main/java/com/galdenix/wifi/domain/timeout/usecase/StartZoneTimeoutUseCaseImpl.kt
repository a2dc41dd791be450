/*
 * Starts a zone timeout for the given network identifier by delegating to the location timeout
 * repository from the base use case's background path.
 */
package com.galdenix.wifi.domain.timeout.usecase

import app.domain.repository.CoroutineDispatchers as CoroutineContextProvider
import timeoutrepository.LocationTimeoutRepository
import devices2.NetworkId as LocationId
import kotlinx.coroutines.CoroutineScope

internal class StartZoneTimeoutUseCaseImpl(
    private val locationTimeoutRepository: LocationTimeoutRepository,
    coroutineContextProvider: CoroutineContextProvider
) : StartZoneTimeoutUseCase(coroutineContextProvider) {

    override suspend fun executeInBackground(request: LocationId, coroutineScope: CoroutineScope) {
        // This is a block body, so any value startTimeout returns is dropped and the use case
        // yields Unit.
        locationTimeoutRepository.startTimeout(request)
    }
}
