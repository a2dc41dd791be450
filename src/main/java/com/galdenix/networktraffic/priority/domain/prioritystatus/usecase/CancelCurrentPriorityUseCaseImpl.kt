/*
 * Implements cancellation by asking the repository to clear its details; the field named
 * cancelCurrentPriorityUseCase holds that repository.
 */
package com.galdenix.networktraffic.priority.domain.prioritystatus.usecase

import app.domain.repository.CoroutineDispatchers
import networktraffic.domain.priority.CancelCurrentPriorityRepository
import kotlinx.coroutines.CoroutineScope

internal class CancelCurrentPriorityUseCaseImpl(
    private val cancelCurrentPriorityUseCase: CancelCurrentPriorityRepository,
    coroutineContextProvider: CoroutineDispatchers,
) : CancelCurrentPriorityUseCase(coroutineContextProvider) {

    override suspend fun executeInBackground(request: Unit, coroutineScope: CoroutineScope) {
        // This method makes no check of its own before clearing, and nothing is returned.
        cancelCurrentPriorityUseCase.clearDetails()
    }
}
