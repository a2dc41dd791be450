/*
 * Declares the contract for continuously observing a Boolean enablement state, using Unit as the
 * request because no input is needed.
 */
package com.galdenix.networktraffic.priority.domain.enablementstate.usecase

import app.domain.repository.CoroutineDispatchers
import com.galdenix.common.domain.base.usecase.ContinuousExecuteUseCase

abstract class GetMidaNoEnablementStateUseCase(
    coroutineContextProvider: CoroutineDispatchers,
) : ContinuousExecuteUseCase<Unit, Boolean>(
    coroutineContextProvider = coroutineContextProvider,
)
