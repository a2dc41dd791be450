/*
 * Implements the disable task by calling disableNetworkAwareness on the injected
 * DisableNetworkAwarenessRepository, which is held in the field enableNetworkAwarenessRepository.
 * The Unit request carries nothing, so each run makes the same single call.
 */
package com.galdenix.networktraffic.priority.domain.usecase

import app.domain.repository.CoroutineDispatchers
import awareness.DisableNetworkAwarenessRepository
import kotlinx.coroutines.CoroutineScope

internal class DisableNetworkAwarenessUseCaseUseCaseImpl(
    private val enableNetworkAwarenessRepository: DisableNetworkAwarenessRepository,
    coroutineContextProvider: CoroutineDispatchers
) : DisableNetworkAwarenessUseCaseUseCase(coroutineContextProvider) {

    override suspend fun executeInBackground(request: Unit, scope: CoroutineScope) {
        enableNetworkAwarenessRepository.disableNetworkAwareness()
    }
}
