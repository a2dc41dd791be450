/*
 * Declares an abstract background task that takes no input (Unit) and produces an
 * EnableAwarenessResult through BackgroundExecuteUseCase.
 */
package com.galdenix.networktraffic.priority.domain.usecase

import app.domain.repository.CoroutineDispatchers
import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import awarenessmodel.EnableAwarenessResult

abstract class EnableNetworkAwarenessIfPrivacyIsDisabledUseCase(
    coroutineContextProvider: CoroutineDispatchers
) : BackgroundExecuteUseCase<Unit, EnableAwarenessResult>(coroutineContextProvider)
