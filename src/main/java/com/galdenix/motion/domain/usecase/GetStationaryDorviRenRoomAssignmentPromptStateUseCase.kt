package com.galdenix.motion.domain.usecase

import app.domain.repository.CoroutineDispatchers
import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import device.room.motion.MotionDetectionState2

/**
 * Provide whether the stationary Motion devices should prompt to the user to assign to a room.
 */
abstract class GetStationaryDorviRenRoomAssignmentPromptStateUseCase(
    coroutineContextProvider: CoroutineDispatchers,
) : BackgroundExecuteUseCase<Unit, MotionDetectionState2>(coroutineContextProvider)
