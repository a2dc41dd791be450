/*
 * Implements the state-change use case as two repository calls in sequence: it stores the
 * requested state as a snapshot, then returns whatever getKeys reports.
 */
package com.galdenix.motion.domain.usecase

import kotlinx.coroutines.CoroutineScope
import app.domain.repository.CoroutineDispatchers
import device.room.motion.MotionDetectionState
import app.repository.Repository

class ModifyMotionDetectionStateUseCaseImpl(
    coroutineContextProvider: CoroutineDispatchers,
    private val motionRepository: Repository
) : ModifyMotionDetectionStateUseCase(coroutineContextProvider) {

    override suspend fun executeInBackground(
        request: MotionDetectionState,
        scope: CoroutineScope
    ): List<String> {
        // getKeys is called only after storeSnapshot returns, so the keys come from a read made
        // after this write.
        motionRepository.storeSnapshot(request)
        return motionRepository.getKeys()
    }

}
