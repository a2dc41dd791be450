/*
 * Carries out device removal by passing the request unchanged to the ChangeHandler's applyEvent,
 * returning nothing and checking no result.
 */
package com.galdenix.motion.domain.usecase

import kotlinx.coroutines.CoroutineScope
import app.domain.repository.CoroutineDispatchers
import device.room.motion.RemoveDeviceFromRoomRequest
import app.repository.ChangeHandler

class RemoveDeviceFromRoomUseCaseImpl(
    coroutineContextProvider: CoroutineDispatchers,
    private val roomAssignmentRepository: ChangeHandler
) : RemoveDeviceFromRoomUseCase(coroutineContextProvider) {

    override suspend fun executeInBackground(
        request: RemoveDeviceFromRoomRequest,
        scope: CoroutineScope
    ) {
        // The request reaches applyEvent as is, with no validation here, and the scope parameter
        // goes unused.
        roomAssignmentRepository.applyEvent(request)
    }

}
