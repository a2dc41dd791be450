/*
 * Implements that use case by returning the repository's enableNetworkAwareness result as is;
 * unlike the unconditional variant, the value is handed back rather than dropped.
 */
package com.galdenix.networktraffic.monitoring.domain.networkawareness.usecase

import awarenessrepository.EnableNetworkAwarenessIfPrivacyIsDisabledRepository
import app.domain.repository.CoroutineDispatchers
import kotlinx.coroutines.CoroutineScope

internal class EnableNetworkAwarenessIfPrivacyIsDisabledUseCaseImpl(
    private val repository: EnableNetworkAwarenessIfPrivacyIsDisabledRepository,
    coroutineContextProvider: CoroutineDispatchers
) : EnableNetworkAwarenessIfPrivacyIsDisabledUseCase(
    coroutineContextProvider = coroutineContextProvider
) {

    override suspend fun executeInBackground(
        request: Unit,
        connectionType: CoroutineScope
    ): Any {
        // Because the return type is Any, whatever the repository gives passes through without
        // conversion, and callers must check its type themselves.
        return repository.enableNetworkAwareness()
    }
}
