/*
 * Declares a background use case that takes a String request and returns no value, used to clear a
 * device timeout.
 */
package com.galdenix.wifi.domain.timeout.usecase.device

import app.domain.repository.CoroutineDispatchers as CoroutineContextProvider
import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import kotlin.Unit

abstract class ClearDeviceTimeoutUseCase(coroutineContextProvider: CoroutineContextProvider) :
    BackgroundExecuteUseCase<String, Unit>(coroutineContextProvider)
