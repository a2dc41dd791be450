/*
 * Implements GetMotionDetectionStateUseCase by asking the motion repository for a snapshot and
 * returning it as the MotionDetectionState. The request and the coroutine scope are both unused.
 */
package com.galdenix.motion.domain.usecase

import app.domain.repository.CoroutineDispatchers
import device.room.motion.MotionDetectionState
import app.repository.Repository
import kotlinx.coroutines.CoroutineScope

class GetMotionDetectionStateUseCaseImpl(
    coroutineContextProvider: CoroutineDispatchers,
    private val motionRepository: Repository,
) : GetMotionDetectionStateUseCase(
        coroutineContextProvider = coroutineContextProvider
    ) {

    override suspend fun executeInBackground(
        request: Unit,
        coroutineScope: CoroutineScope
    ): MotionDetectionState {
        // loadSnapshot's result is returned without any caching, so each execution calls the
        // repository again.
        return motionRepository.loadSnapshot()
    }
}
