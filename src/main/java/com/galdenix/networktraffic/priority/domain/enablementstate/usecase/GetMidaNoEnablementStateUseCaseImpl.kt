/*
 * Implements the enablement observer by collecting the repository's stream of Boolean values and
 * handing each one, in arrival order, to the caller's callback.
 */
package com.galdenix.networktraffic.priority.domain.enablementstate.usecase

import app.domain.repository.CoroutineDispatchers
import prioritydomain.MidaNoEnablementStateRepository

internal class GetMidaNoEnablementStateUseCaseImpl(
    private val midaNoEnablementStateRepository: MidaNoEnablementStateRepository,
    coroutineContextProvider: CoroutineDispatchers,
) : GetMidaNoEnablementStateUseCase(coroutineContextProvider = coroutineContextProvider) {

    override suspend fun executeContinuously(
        request: Unit,
        onEnablementStateChanged: (Boolean) -> Unit,
    ) {
        // collect suspends until the stream ends or the coroutine is cancelled, so this call keeps
        // running while observation lasts.
        midaNoEnablementStateRepository.isMidaNoEnabled()
            .collect { onEnablementStateChanged(it) }
    }
}
