/*
 * Implements the unconditional enable use case by calling its repository and returning nothing to
 * the caller.
 */
package com.galdenix.networktraffic.monitoring.domain.networkawareness.usecase

import awarenessrepository.EnableNetworkAwarenessUnconditionallyRepository
import app.domain.repository.CoroutineDispatchers
import kotlinx.coroutines.CoroutineScope

class EnableNetworkAwarenessUnconditionallyUseCaseImpl(
    private val repository: EnableNetworkAwarenessUnconditionallyRepository,
    coroutineContextProvider: CoroutineDispatchers
) : EnableNetworkAwarenessUnconditionallyUseCase(
    coroutineContextProvider = coroutineContextProvider
) {

    override suspend fun executeInBackground(
        request: Unit,
        connectionType: CoroutineScope
    ) {
        // The method has a block body, so it returns Unit whatever this call yields, and
        // exceptions pass through uncaught.
        repository.enableNetworkAwareness()
    }
}
