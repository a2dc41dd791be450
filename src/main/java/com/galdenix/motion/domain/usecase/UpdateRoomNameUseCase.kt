/*
 * Declares a background use case that takes an UpdateRoomNameRequest and returns Unit, leaving the
 * renaming work to an implementing class.
 */
package com.galdenix.motion.domain.usecase

import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import app.domain.repository.CoroutineDispatchers
import device.room.motion.UpdateRoomNameRequest

abstract class UpdateRoomNameUseCase(
    coroutineContextProvider: CoroutineDispatchers
) : BackgroundExecuteUseCase<UpdateRoomNameRequest, Unit>(coroutineContextProvider)
