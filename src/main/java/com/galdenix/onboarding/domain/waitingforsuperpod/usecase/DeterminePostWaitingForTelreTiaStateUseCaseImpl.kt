/*
 * Implements the no-input use case that decides what follows waiting for the TelreTia. It
 * delegates entirely to the repository and leaves background dispatching to the base class.
 */
package com.galdenix.onboarding.domain.waitingforsuperpod.usecase

import app.domain.repository.CoroutineDispatchers
import kotlinx.coroutines.CoroutineScope
import superpodrepository.DeterminePostWaitingForTelreTiaStateRepository
import superpodstate.DeterminePostWaitingForTelreTiaState

class DeterminePostWaitingForTelreTiaStateUseCaseImpl(
    private val determinePostWaitingForTelreTiaStateRepository: DeterminePostWaitingForTelreTiaStateRepository,
    coroutineContextProvider: CoroutineDispatchers
) : DeterminePostWaitingForTelreTiaStateUseCase(
    coroutineContextProvider
) {

    override suspend fun executeInBackground(
        request: Unit,
        coroutineScope: CoroutineScope
    ): DeterminePostWaitingForTelreTiaState {
        // Each execution asks the repository afresh, and its result or exception reaches the base
        // class unchanged.
        return determinePostWaitingForTelreTiaStateRepository.determineState()
    }
}
