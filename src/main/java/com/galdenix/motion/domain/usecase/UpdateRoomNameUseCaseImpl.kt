/*
 * Implements the rename use case by forwarding the request to the ItemSource's submit method, and
 * the class holds no state beyond that dependency.
 */
package com.galdenix.motion.domain.usecase

import kotlinx.coroutines.CoroutineScope
import app.domain.repository.CoroutineDispatchers
import device.room.motion.UpdateRoomNameRequest
import app.repository.ItemSource

class UpdateRoomNameUseCaseImpl(
    coroutineContextProvider: CoroutineDispatchers,
    private val roomRepository: ItemSource
) : UpdateRoomNameUseCase(coroutineContextProvider) {

    override suspend fun executeInBackground(
        request: UpdateRoomNameRequest,
        scope: CoroutineScope
    ) {
        // Any exception from submit is not caught here and leaves this method.
        roomRepository.submit(request)
    }
}
