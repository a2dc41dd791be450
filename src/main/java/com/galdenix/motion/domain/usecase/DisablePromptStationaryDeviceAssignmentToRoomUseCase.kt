package com.galdenix.motion.domain.usecase

import app.domain.repository.CoroutineDispatchers
import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase

/**
 * Disables prompting to assign stationary Motion devices to rooms.
 */
abstract class DisablePromptStationaryDeviceAssignmentToRoomUseCase(
    coroutineContextProvider: CoroutineDispatchers,
) : BackgroundExecuteUseCase<Unit, Unit>(coroutineContextProvider)
