/*
 * Streams a network's timeout state from the repository to the caller.
 */
package com.galdenix.wifi.domain.timeout.usecase

import app.domain.repository.CoroutineDispatchers
import app.timeout.TimeoutState
import devices2.NetworkId
import timeoutrepository.LocationTimeoutStateRepository as LocationTimeoutRepository

internal class GetZoneTimeoutStateUseCaseImpl(
    private val locationTimeoutRepository: LocationTimeoutRepository,
    coroutineContextProvider: CoroutineDispatchers
) : GetZoneTimeoutStateUseCase(coroutineContextProvider) {

    override suspend fun executeContinuously(request: NetworkId, onResult: (TimeoutState) -> Unit) {
        // Each state the repository flow emits goes straight to onResult, and the call suspends
        // until that flow completes or is cancelled.
        locationTimeoutRepository.timeoutState(request).collect { result ->
            onResult(result)
        }
    }
}
