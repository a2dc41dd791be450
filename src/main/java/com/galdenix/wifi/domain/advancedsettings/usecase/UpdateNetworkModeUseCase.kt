/*
 * Abstract use case taking a NetworkMode request and yielding Unit, with the supplied dispatchers
 * handed to BackgroundExecuteUseCase.
 */
package com.galdenix.wifi.domain.advancedsettings.usecase

import app.domain.repository.CoroutineDispatchers
import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import model.NetworkMode

abstract class UpdateNetworkModeUseCase(
    coroutineContextProvider: CoroutineDispatchers
): BackgroundExecuteUseCase<NetworkMode, Unit>(
    coroutineContextProvider = coroutineContextProvider
)
