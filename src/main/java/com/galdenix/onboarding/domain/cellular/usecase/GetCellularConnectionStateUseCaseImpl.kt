/*
 * Collects the repository's ServiceState flow and relays each value to the caller's callback via
 * ConnectionStateCollector.
 */
package com.galdenix.onboarding.domain.cellular.usecase

import network.ServiceState
import cellular.CellularConnectionStateRepository
import app.domain.repository.CoroutineDispatchers

internal class GetCellularConnectionStateUseCaseImpl(
    private val cellularConnectionStateRepository: CellularConnectionStateRepository,
    coroutineContextProvider: CoroutineDispatchers
) : GetCellularConnectionStateUseCase(coroutineContextProvider) {

    override suspend fun executeContinuously(request: Unit, callback: (ServiceState) -> Unit) {
        // collect suspends until the flow completes or is cancelled, so this call lasts while
        // states keep arriving.
        cellularConnectionStateRepository.getState()
            .collect(ConnectionStateCollector(callback))
    }
}
