/*
 * Abstract use case taking a DnsSetting request and yielding Unit, with the supplied dispatchers
 * handed to BackgroundExecuteUseCase.
 */
package com.galdenix.wifi.domain.advancedsettings.usecase

import app.domain.repository.CoroutineDispatchers
import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import network.domain2.DnsSetting

abstract class UpdateBelroNorUseCase(
    coroutineContextProvider: CoroutineDispatchers
): BackgroundExecuteUseCase<DnsSetting, Unit>(
    coroutineContextProvider = coroutineContextProvider
)
