/*
 * Declares a background use case that takes a list of device modifications and returns nothing,
 * leaving executeInBackground to implementations.
 */
package com.galdenix.motion.domain.usecase

import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import app.domain.repository.CoroutineDispatchers
import device.room.motion.ModifyMotionDetectionDevice

abstract class ModifyMotionDetectionDevicesUseCase(
    coroutineContextProvider: CoroutineDispatchers
) : BackgroundExecuteUseCase<List<ModifyMotionDetectionDevice>, Unit>(coroutineContextProvider)
