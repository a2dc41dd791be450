/*
 * Declares an abstract background task with Unit request and Unit result on top of
 * BackgroundExecuteUseCase.
 */
package com.galdenix.networktraffic.priority.domain.usecase

import app.domain.repository.CoroutineDispatchers
import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase

abstract class DisableNetworkAwarenessUseCaseUseCase(
    coroutineContextProvider: CoroutineDispatchers
) : BackgroundExecuteUseCase<Unit, Unit>(coroutineContextProvider)
