/*
 * Abstract use case taking a Boolean request and yielding Unit, with the supplied dispatchers
 * handed to BackgroundExecuteUseCase.
 */
package com.galdenix.wifi.domain.advancedsettings.usecase

import app.domain.repository.CoroutineDispatchers
import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase

abstract class ToggleUPnPConfigurationUseCase(
    coroutineContextProvider: CoroutineDispatchers
): BackgroundExecuteUseCase<Boolean, Unit>(
    coroutineContextProvider = coroutineContextProvider
)
