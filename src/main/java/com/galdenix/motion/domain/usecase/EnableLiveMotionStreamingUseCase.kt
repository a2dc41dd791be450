package com.galdenix.motion.domain.usecase

import app.domain.repository.CoroutineDispatchers
import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase

/**
 * Returns whether live Motion streaming is enabled.
 */
abstract class EnableLiveMotionStreamingUseCase(
    coroutineContextProvider: CoroutineDispatchers,
) : BackgroundExecuteUseCase<Unit, Boolean>(coroutineContextProvider)
