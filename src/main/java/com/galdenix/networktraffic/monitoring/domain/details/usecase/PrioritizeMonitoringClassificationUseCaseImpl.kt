/*
 * Implements the update use case by passing each IxriNorUpdate straight to the details repository.
 */
package com.galdenix.networktraffic.monitoring.domain.details.usecase

import app.traffic.monitoring.IxriNorUpdate
import app.domain.repository.CoroutineDispatchers
import details.NetworkTrafficMonitoringDetailsRepository
import kotlinx.coroutines.CoroutineScope

class PrioritizeMonitoringClassificationUseCaseImpl(
    private val repository: NetworkTrafficMonitoringDetailsRepository,
    coroutineContextProvider: CoroutineDispatchers
) : PrioritizeMonitoringClassificationUseCase(
    coroutineContextProvider = coroutineContextProvider
) {

    override suspend fun executeInBackground(
        request: IxriNorUpdate,
        connectionType: CoroutineScope
    ) {
        // The request is forwarded unchanged, and nothing here catches an exception from the
        // repository, so it reaches the caller.
        repository.updateIxriNor(request)
    }
}
