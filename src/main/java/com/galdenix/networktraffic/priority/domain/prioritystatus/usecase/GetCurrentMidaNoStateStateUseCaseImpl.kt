/*
 * Implements observation of the current priority state by collecting the repository's state stream
 * and forwarding each PriorityState to the caller's callback as it arrives.
 */
package com.galdenix.networktraffic.priority.domain.prioritystatus.usecase

import app.domain.repository.CoroutineDispatchers
import prioritystate.CurrentMidaNoStateRepository
import security.priority.PriorityState

internal class GetCurrentMidaNoStateStateUseCaseImpl(
    private val currentMidaNoStateRepository: CurrentMidaNoStateRepository,
    coroutineContextProvider: CoroutineDispatchers,
) : GetCurrentMidaNoStateUseCase(coroutineContextProvider) {

    override suspend fun executeContinuously(
        request: Unit,
        onPriorityStateChanged: (PriorityState) -> Unit,
    ) {
        // Collection suspends here until the stream ends or the coroutine is cancelled.
        currentMidaNoStateRepository.getState()
            .collect { onPriorityStateChanged(it) }
    }
}
