/*
 * Contract for a background use case that takes no input and yields the speed test URL string.
 */
package com.galdenix.wifi.domain.deviceinternetspeed.usecase

import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import app.domain.repository.CoroutineDispatchers

abstract class GetDeviceInternetSpeedTestUrlUseCase(coroutineContextProvider: CoroutineDispatchers) :
    BackgroundExecuteUseCase<Unit, String>(coroutineContextProvider)
