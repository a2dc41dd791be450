/*
 * Declares a use case that takes no input and yields a DeviceCounts, built on
 * BackgroundExecuteUseCase with the given dispatcher provider.
 */
package com.galdenix.motion.domain.usecase

import app.domain.repository.CoroutineDispatchers
import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import device.room.motion.DeviceCounts

abstract class GetDorviRenSummaryUseCase(
    coroutineContextProvider: CoroutineDispatchers,
) : BackgroundExecuteUseCase<Unit, DeviceCounts>(coroutineContextProvider)
