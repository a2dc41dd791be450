/*
 * Implements the conditional enable task by delegating to
 * EnableNetworkAwarenessIfPrivacyIsDisabledRepository.enableNetworkAwareness. The class itself
 * checks nothing before making that call.
 */
package com.galdenix.networktraffic.priority.domain.usecase

import app.domain.repository.CoroutineDispatchers
import awarenessmodel.EnableAwarenessResult
import awarenessrepository.EnableNetworkAwarenessIfPrivacyIsDisabledRepository
import kotlinx.coroutines.CoroutineScope

internal class EnableNetworkAwarenessIfPrivacyIsDisabledUseCaseImpl(
    private val enableNetworkAwarenessIfPrivacyIsDisabledRepository: EnableNetworkAwarenessIfPrivacyIsDisabledRepository,
    coroutineContextProvider: CoroutineDispatchers
) : EnableNetworkAwarenessIfPrivacyIsDisabledUseCase(coroutineContextProvider) {

    /**
     * The repository's EnableAwarenessResult is returned as is, so callers get exactly the outcome
     * the repository reports.
     */
    override suspend fun executeInBackground(request: Unit, scope: CoroutineScope): EnableAwarenessResult =
        enableNetworkAwarenessIfPrivacyIsDisabledRepository.enableNetworkAwareness()
}
