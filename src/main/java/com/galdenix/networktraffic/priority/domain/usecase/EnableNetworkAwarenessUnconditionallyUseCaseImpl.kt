/*
 * Implements the unconditional enable task with one call to
 * EnableNetworkAwarenessUnconditionallyRepository.enableNetworkAwareness per run, and checks no
 * condition first.
 */
package com.galdenix.networktraffic.priority.domain.usecase

import app.domain.repository.CoroutineDispatchers
import awarenessrepository.EnableNetworkAwarenessUnconditionallyRepository
import kotlinx.coroutines.CoroutineScope

internal class EnableNetworkAwarenessUnconditionallyUseCaseImpl(
    private val enableNetworkAwarenessUnconditionallyRepository: EnableNetworkAwarenessUnconditionallyRepository,
    coroutineContextProvider: CoroutineDispatchers
) : EnableNetworkAwarenessUnconditionallyUseCase(coroutineContextProvider) {

    /**
     * Any value the repository call returns is dropped, because this override has a block body and
     * returns Unit.
     */
    override suspend fun executeInBackground(request: Unit, scope: CoroutineScope) {
        enableNetworkAwarenessUnconditionallyRepository.enableNetworkAwareness()
    }
}
