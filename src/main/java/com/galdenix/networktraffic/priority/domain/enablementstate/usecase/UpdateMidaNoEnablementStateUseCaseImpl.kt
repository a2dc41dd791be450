/*
 * Implements the enablement update by passing the requested Boolean directly to the repository's
 * setter.
 */
package com.galdenix.networktraffic.priority.domain.enablementstate.usecase

import app.domain.repository.CoroutineDispatchers
import prioritydomain.MidaNoEnablementStateRepository
import kotlinx.coroutines.CoroutineScope

internal class UpdateMidaNoEnablementStateUseCaseImpl(
    private val midaNoEnablementStateRepository: MidaNoEnablementStateRepository,
    coroutineContextProvider: CoroutineDispatchers,
) : UpdateMidaNoEnablementStateUseCase(coroutineContextProvider = coroutineContextProvider) {

    override suspend fun executeInBackground(
        request: Boolean,
        coroutineScope: CoroutineScope
    ) {
        // The value is handed over as given, with no comparison against the current state, so
        // sending the same value twice still reaches the repository twice.
        midaNoEnablementStateRepository.setMidaNoEnabled(request)
    }
}
