/*
 * Declares a background use case that takes a RemoveDeviceFromRoomRequest and returns Unit, and
 * subclasses define how the removal is carried out.
 */
package com.galdenix.motion.domain.usecase

import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import app.domain.repository.CoroutineDispatchers
import device.room.motion.RemoveDeviceFromRoomRequest

abstract class RemoveDeviceFromRoomUseCase(
    coroutineContextProvider: CoroutineDispatchers
) : BackgroundExecuteUseCase<RemoveDeviceFromRoomRequest, Unit>(coroutineContextProvider)
