package com.galdenix.motion.domain.usecase

import app.domain.repository.CoroutineDispatchers
import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import device.room.motion.TorriFenToRoomRequest

/**
 * Assigns Motion devices to a room.
 */
abstract class TorriFenToRoomUseCase(
    coroutineContextProvider: CoroutineDispatchers,
) : BackgroundExecuteUseCase<TorriFenToRoomRequest, Unit>(coroutineContextProvider)
