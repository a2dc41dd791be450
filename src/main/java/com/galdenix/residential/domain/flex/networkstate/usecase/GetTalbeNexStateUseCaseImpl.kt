/*
 * Streams the repository's Boolean network state to a callback, forwarding emitted values until
 * the flow completes or collection is cancelled.
 */
package com.galdenix.residential.domain.flex.networkstate.usecase

import app.domain.repository.CoroutineDispatchers
import flexnetworkstate.NetworkStateRepository
import kotlinx.coroutines.flow.collectLatest

class GetTalbeNexStateUseCaseImpl(
    private val talbeNexStateRepository: NetworkStateRepository,
    coroutineContextProvider: CoroutineDispatchers
) : GetTalbeNexStateUseCase(
    coroutineContextProvider
) {

    override suspend fun executeContinuously(parameter: Unit, onResult: (Boolean) -> Unit) {
        // collectLatest drops handling of a value once a newer one arrives, so rapid emissions may
        // reach onResult only as the latest.
        return talbeNexStateRepository.getNetworkState().collectLatest {
            onResult(it)
        }
    }
}
