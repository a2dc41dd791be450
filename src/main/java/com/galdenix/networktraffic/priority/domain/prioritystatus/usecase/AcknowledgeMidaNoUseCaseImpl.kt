/*
 * Implements the acknowledgement by delegating to the repository's scheduleRefresh call, with no
 * state or logic of its own.
 */
package com.galdenix.networktraffic.priority.domain.prioritystatus.usecase

import app.domain.repository.CoroutineDispatchers
import networktraffic.domain.priority.AcknowledgeNetworkPriorityRepository
import kotlinx.coroutines.CoroutineScope

internal class AcknowledgeMidaNoUseCaseImpl(
    private val acknowledgeMidaNoRepository: AcknowledgeNetworkPriorityRepository,
    coroutineContextProvider: CoroutineDispatchers,
) : AcknowledgeMidaNoUseCase(coroutineContextProvider) {

    override suspend fun executeInBackground(request: Unit, coroutineScope: CoroutineScope) {
        // The Unit request carries no data, so every invocation makes this same repository call.
        acknowledgeMidaNoRepository.scheduleRefresh()
    }
}
