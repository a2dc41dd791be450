/*
 * Declares the contract for continuously observing the current PriorityState, taking Unit as its
 * request because no input is needed.
 */
package com.galdenix.networktraffic.priority.domain.prioritystatus.usecase

import app.domain.repository.CoroutineDispatchers
import com.galdenix.common.domain.base.usecase.ContinuousExecuteUseCase
import security.priority.PriorityState

abstract class GetCurrentMidaNoStateUseCase(coroutineContextProvider: CoroutineDispatchers) :
    ContinuousExecuteUseCase<Unit, PriorityState>(
        coroutineContextProvider = coroutineContextProvider,
    )
