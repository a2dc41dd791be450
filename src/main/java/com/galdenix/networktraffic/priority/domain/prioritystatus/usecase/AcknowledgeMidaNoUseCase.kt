/*
 * Declares the contract for an acknowledgement action run as background work that takes no input
 * and returns no result.
 */
package com.galdenix.networktraffic.priority.domain.prioritystatus.usecase

import app.domain.repository.CoroutineDispatchers
import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase

abstract class AcknowledgeMidaNoUseCase(coroutineContextProvider: CoroutineDispatchers) :
    BackgroundExecuteUseCase<Unit, Unit>(
        coroutineContextProvider = coroutineContextProvider,
    )
