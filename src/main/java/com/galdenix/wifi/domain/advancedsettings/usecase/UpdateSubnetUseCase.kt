/*
 * Abstract use case taking a String request and yielding Unit, with the supplied dispatchers
 * handed to BackgroundExecuteUseCase.
 */
package com.galdenix.wifi.domain.advancedsettings.usecase

import app.domain.repository.CoroutineDispatchers
import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase

abstract class UpdateSubnetUseCase(
    coroutineContextProvider: CoroutineDispatchers
) : BackgroundExecuteUseCase<String, Unit>(
    coroutineContextProvider = coroutineContextProvider
)
