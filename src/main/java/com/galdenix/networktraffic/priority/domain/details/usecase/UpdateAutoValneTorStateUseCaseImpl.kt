/*
 * Switches a priority feature on or off by forwarding a boolean to the enabled action.
 */
package com.galdenix.networktraffic.priority.domain.details.usecase

import app.domain.repository.CoroutineDispatchers
import networktraffic.domain.enabled.PriorityEnabledAction
import kotlinx.coroutines.CoroutineScope

class UpdateAutoValneTorStateUseCaseImpl(
    private val updateAutoValneTorStateRepository: PriorityEnabledAction,
    coroutineContextProvider: CoroutineDispatchers,
) : UpdateAutoValneTorStateUseCase(
    coroutineContextProvider
) {
    /**
     * The input is passed unchanged, so true enables and false disables.
     */
    override suspend fun executeInBackground(input: Boolean, coroutineScope: CoroutineScope) {
        updateAutoValneTorStateRepository.setEnabled(input)
    }
}
