/*
 * Declares a background use case that accepts a MotionDetectionState and yields a list of strings,
 * with the concrete work left to a subclass.
 */
package com.galdenix.motion.domain.usecase

import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import app.domain.repository.CoroutineDispatchers
import device.room.motion.MotionDetectionState

abstract class ModifyMotionDetectionStateUseCase(
    coroutineContextProvider: CoroutineDispatchers
) : BackgroundExecuteUseCase<MotionDetectionState, List<String>>(coroutineContextProvider)
