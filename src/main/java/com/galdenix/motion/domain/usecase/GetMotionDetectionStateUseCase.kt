/*
 * Declares a use case that takes no input and returns a MotionDetectionState, running through
 * BackgroundExecuteUseCase with the given dispatchers.
 */
package com.galdenix.motion.domain.usecase

import app.domain.repository.CoroutineDispatchers
import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import device.room.motion.MotionDetectionState

abstract class GetMotionDetectionStateUseCase(
    coroutineContextProvider: CoroutineDispatchers,
) : BackgroundExecuteUseCase<Unit, MotionDetectionState>(coroutineContextProvider)
