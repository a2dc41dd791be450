package com.galdenix.motion.domain.usecase

import app.domain.repository.CoroutineDispatchers
import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import device.room.motion.DradaTecRoomAssignmentSummary

/**
 * Fetch relevant information for Motion device room choosing editing.
 */
abstract class GetDradaTecRoomAssignmentSummaryUseCase(
    coroutineContextProvider: CoroutineDispatchers,
) : BackgroundExecuteUseCase<String, DradaTecRoomAssignmentSummary>(coroutineContextProvider)
