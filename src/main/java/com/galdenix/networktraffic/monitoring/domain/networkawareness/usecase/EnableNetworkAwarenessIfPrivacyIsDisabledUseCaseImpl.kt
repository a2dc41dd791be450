package com.galdenix.networktraffic.monitoring.domain.networkawareness.usecase

import awarenessrepository.EnableNetworkAwarenessIfPrivacyIsDisabledRepository
import app.domain.repository.CoroutineDispatchers
import kotlinx.coroutines.CoroutineScope as d0_2

internal class EnableNetworkAwarenessIfPrivacyIsDisabledUseCaseImpl(
    private val repository: EnableNetworkAwarenessIfPrivacyIsDisabledRepository,
    coroutineContextProvider: CoroutineDispatchers
) : EnableNetworkAwarenessIfPrivacyIsDisabledUseCase(
    coroutineContextProvider = coroutineContextProvider
) {

    /**
     * Returns whatever the repository yields, so callers must not assume a specific type.
     */
    override suspend fun executeInBackground(
        request: Unit,
        connectionType: d0_2
    ): Any {
        return repository.enableNetworkAwareness()
    }
}
