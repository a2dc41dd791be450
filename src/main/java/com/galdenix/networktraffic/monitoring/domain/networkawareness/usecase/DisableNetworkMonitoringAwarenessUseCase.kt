/*
 * Declares the abstract use case for turning network awareness off, with Unit as both input and
 * result.
 */
package com.galdenix.networktraffic.monitoring.domain.networkawareness.usecase

import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import app.domain.repository.CoroutineDispatchers

abstract class DisableNetworkMonitoringAwarenessUseCase(
    coroutineContextProvider: CoroutineDispatchers
) : BackgroundExecuteUseCase<Unit, Unit>(
    coroutineContextProvider = coroutineContextProvider
)
