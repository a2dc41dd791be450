/*
 * Declares a background use case with no input and no result value; its subclass starts a speed
 * test.
 */
package com.galdenix.wifi.domain.home.usecase

import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import app.domain.repository.CoroutineDispatchers

abstract class StartNetworkSpeedTestUseCase(
    coroutineContextProvider: CoroutineDispatchers,
) : BackgroundExecuteUseCase<Unit, Unit>(coroutineContextProvider)
