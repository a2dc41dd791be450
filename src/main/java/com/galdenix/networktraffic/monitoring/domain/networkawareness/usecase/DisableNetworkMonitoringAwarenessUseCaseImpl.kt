/*
 * Implements the disable use case by delegating to its repository; the class is internal, so only
 * its own module can see it.
 */
package com.galdenix.networktraffic.monitoring.domain.networkawareness.usecase

import awareness.DisableNetworkAwarenessRepository
import app.domain.repository.CoroutineDispatchers
import kotlinx.coroutines.CoroutineScope

internal class DisableNetworkMonitoringAwarenessUseCaseImpl(
    private val repository: DisableNetworkAwarenessRepository,
    coroutineContextProvider: CoroutineDispatchers
) : DisableNetworkMonitoringAwarenessUseCase(
    coroutineContextProvider = coroutineContextProvider
) {

    override suspend fun executeInBackground(
        request: Unit,
        connectionType: CoroutineScope
    ) {
        // The Unit request carries nothing to read, and repository errors are not caught here.
        repository.disableNetworkAwareness()
    }
}
