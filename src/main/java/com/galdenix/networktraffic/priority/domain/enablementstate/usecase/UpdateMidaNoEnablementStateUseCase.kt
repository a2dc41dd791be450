/*
 * Declares the contract for writing a new Boolean enablement state as background work that returns
 * no result (Unit).
 */
package com.galdenix.networktraffic.priority.domain.enablementstate.usecase

import app.domain.repository.CoroutineDispatchers
import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase

abstract class UpdateMidaNoEnablementStateUseCase(
    coroutineContextProvider: CoroutineDispatchers,
) : BackgroundExecuteUseCase<Boolean, Unit>(
    coroutineContextProvider = coroutineContextProvider,
)
