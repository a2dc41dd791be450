/*
 * Implements the zone timeout clearing use case by handing the given NetworkId to the location
 * timeout repository.
 */
package com.galdenix.wifi.domain.timeout.usecase

import devices2.NetworkId
import app.domain.repository.CoroutineDispatchers
import kotlinx.coroutines.CoroutineScope
import timeoutrepository.LocationTimeoutRepository

internal class ClearZoneTimeoutUseCaseImpl(
    private val locationTimeoutRepository: LocationTimeoutRepository,
    coroutineContextProvider: CoroutineDispatchers
) : ClearZoneTimeoutUseCase(coroutineContextProvider) {

    /**
     * Completes with Unit once clearTimeout returns; failures from the repository are not caught
     * here.
     */
    override suspend fun executeInBackground(request: NetworkId, coroutineScope: CoroutineScope) {
        locationTimeoutRepository.clearTimeout(request)
    }
}
