/*
 * Runs this use case by calling refresh on the injected repository, with no input and no result;
 * the dispatcher provider is handed straight to the base use case.
 */
package com.galdenix.motion.domain.usecase

import app.domain.repository.CoroutineDispatchers
import app.repository.Repository
import kotlinx.coroutines.CoroutineScope

class DisablePromptStationaryDeviceAssignmentToRoomUseCaseImpl(
    coroutineContextProvider: CoroutineDispatchers,
    private val motionRepository: Repository,
) : DisablePromptStationaryDeviceAssignmentToRoomUseCase(
    coroutineContextProvider = coroutineContextProvider
) {
    /**
     * Nothing else is done here, so what happens comes only from the repository's refresh.
     */
    override suspend fun executeInBackground(request: Unit, coroutineScope: CoroutineScope) {
        motionRepository.refresh()
    }
}
