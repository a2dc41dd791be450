/*
 * Implements the device-modification use case by handing the whole request list to the
 * repository's saveItems in one call, with no filtering or per-item handling.
 */
package com.galdenix.motion.domain.usecase

import kotlinx.coroutines.CoroutineScope
import app.domain.repository.CoroutineDispatchers
import device.room.motion.ModifyMotionDetectionDevice
import app.repository.Repository

class ModifyMotionDetectionDevicesUseCaseImpl(
    private val motionRepository: Repository,
    coroutineContextProvider: CoroutineDispatchers
) : ModifyMotionDetectionDevicesUseCase(coroutineContextProvider) {

    override suspend fun executeInBackground(
        request: List<ModifyMotionDetectionDevice>,
        scope: CoroutineScope
    ) {
        // An empty list is passed through as is, and any exception from saveItems is not caught
        // here.
        motionRepository.saveItems(request)
    }
}
