/*
 * Declares the background use case that starts a device owner timeout from a TimeoutSetting and
 * returns the resulting TimeoutDuration.
 */
package com.galdenix.wifi.domain.timeout.usecase.deviceowner

import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import app.domain.repository.CoroutineDispatchers
import app.timeout.model.TimeoutDuration
import app.timeout.model.TimeoutSetting

abstract class StartDeviceOwnerTimeoutUseCase(
    coroutineContextProvider: CoroutineDispatchers
) : BackgroundExecuteUseCase<TimeoutSetting, TimeoutDuration>(coroutineContextProvider)
