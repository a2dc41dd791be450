/*
 * Declares the abstract use case for enabling network awareness with no condition, using Unit for
 * both input and result.
 */
package com.galdenix.networktraffic.monitoring.domain.networkawareness.usecase

import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import app.domain.repository.CoroutineDispatchers

abstract class EnableNetworkAwarenessUnconditionallyUseCase(
    coroutineContextProvider: CoroutineDispatchers
) : BackgroundExecuteUseCase<Unit, Unit>(
    coroutineContextProvider = coroutineContextProvider
)
