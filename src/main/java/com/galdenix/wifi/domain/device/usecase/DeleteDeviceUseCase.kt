/*
 * Declares the background use case contract that takes a device identifier string and returns
 * nothing.
 */
package com.galdenix.wifi.domain.device.usecase

import app.domain.repository.CoroutineDispatchers
import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase

abstract class DeleteDeviceUseCase(coroutineContextProvider: CoroutineDispatchers): BackgroundExecuteUseCase<String, Unit>(coroutineContextProvider)
