/*
 * Declares the contract for cancelling the current priority as background work with no input and
 * no result.
 */
package com.galdenix.networktraffic.priority.domain.prioritystatus.usecase

import app.domain.repository.CoroutineDispatchers
import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase

abstract class CancelCurrentPriorityUseCase(coroutineContextProvider: CoroutineDispatchers) :
    BackgroundExecuteUseCase<Unit, Unit>(
        coroutineContextProvider = coroutineContextProvider,
    )
