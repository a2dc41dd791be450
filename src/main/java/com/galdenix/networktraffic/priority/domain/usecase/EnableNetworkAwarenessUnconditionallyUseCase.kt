/*
 * Declares an abstract Unit-to-Unit background task for enabling awareness, whose implementations
 * override executeInBackground.
 */
package com.galdenix.networktraffic.priority.domain.usecase

import app.domain.repository.CoroutineDispatchers
import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase

abstract class EnableNetworkAwarenessUnconditionallyUseCase(
    coroutineContextProvider: CoroutineDispatchers
) : BackgroundExecuteUseCase<Unit, Unit>(coroutineContextProvider)
