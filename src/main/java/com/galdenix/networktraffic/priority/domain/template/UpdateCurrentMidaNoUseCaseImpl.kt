/*
 * Forwards each UpdateMidaNoRequest unchanged to UpdateNetworkPriorityRepository.updatePriority
 * through the executeInBackground override, and only passes the dispatcher provider up to
 * BackgroundExecuteUseCase.
 */
package com.galdenix.networktraffic.priority.domain.template

import app.activation.UpdateMidaNoRequest
import app.domain.repository.CoroutineDispatchers
import networktraffic.domain.update.UpdateNetworkPriorityRepository
import kotlinx.coroutines.CoroutineScope

internal class UpdateCurrentMidaNoUseCaseImpl constructor(
    private val updateMidaNoRepository: UpdateNetworkPriorityRepository,
    coroutineContextProvider: CoroutineDispatchers
) : UpdateCurrentMidaNoUseCase(coroutineContextProvider) {

    override suspend fun executeInBackground(request: UpdateMidaNoRequest, scope: CoroutineScope) {
        updateMidaNo(request)
    }

    /**
     * Returns whatever updatePriority returns, but executeInBackground has a block body and
     * discards that value, so the use case yields Unit.
     */
    private suspend fun updateMidaNo(
        request: UpdateMidaNoRequest
    ) = updateMidaNoRepository.updatePriority(request)
}
