/*
 * Declares the LTE speed-test start use case, which takes no input and produces no value.
 */
package com.galdenix.wifi.domain.lte.usecase

import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import app.domain.repository.CoroutineDispatchers

abstract class StartLteNetworkSpeedTestUseCase(
    coroutineContextProvider: CoroutineDispatchers,
) : BackgroundExecuteUseCase<Unit, Unit>(coroutineContextProvider)
