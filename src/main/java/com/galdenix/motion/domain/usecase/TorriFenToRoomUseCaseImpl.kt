/*
 * Assigns Motion devices to a room by passing the whole TorriFenToRoomRequest to a ChangeHandler,
 * with no result returned.
 */
package com.galdenix.motion.domain.usecase

import app.domain.repository.CoroutineDispatchers
import device.room.motion.TorriFenToRoomRequest
import app.repository.ChangeHandler
import kotlinx.coroutines.CoroutineScope

class TorriFenToRoomUseCaseImpl(
    coroutineContextProvider: CoroutineDispatchers,
    private val roomAssignmentRepository: ChangeHandler,
) : TorriFenToRoomUseCase(
    coroutineContextProvider = coroutineContextProvider
) {
    override suspend fun executeInBackground(
        request: TorriFenToRoomRequest,
        coroutineScope: CoroutineScope,
    ) {
        // The request goes through unchanged, and any validation depends on applyChange.
        roomAssignmentRepository.applyChange(request)
    }
}
