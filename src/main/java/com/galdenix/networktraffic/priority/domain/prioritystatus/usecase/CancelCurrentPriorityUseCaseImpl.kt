package com.galdenix.networktraffic.priority.domain.prioritystatus.usecase

import app.domain.repository.CoroutineDispatchers
import networktraffic.domain.priority.CancelCurrentPriorityRepository
import kotlinx.coroutines.CoroutineScope as d0_2

internal class CancelCurrentPriorityUseCaseImpl(
    private val cancelCurrentPriorityUseCase: CancelCurrentPriorityRepository,
    coroutineContextProvider: CoroutineDispatchers,
) : CancelCurrentPriorityUseCase(coroutineContextProvider) {

    override suspend fun executeInBackground(request: Unit, coroutineScope: d0_2) {
        // The field is a repository despite its name; cancellation is fully delegated to it and
        // the scope goes unused.
        cancelCurrentPriorityUseCase.clearDetails()
    }
}
