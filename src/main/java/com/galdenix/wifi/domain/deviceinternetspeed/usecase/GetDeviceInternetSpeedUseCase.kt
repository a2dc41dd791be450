/*
 * Contract for a background use case that takes no input and returns the stored SpeedTestOutcome.
 */
package com.galdenix.wifi.domain.deviceinternetspeed.usecase

import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import speedtest.model.SpeedTestOutcome
import app.domain.repository.CoroutineDispatchers

abstract class GetDeviceInternetSpeedUseCase(coroutineContextProvider: CoroutineDispatchers) :
    BackgroundExecuteUseCase<Unit, SpeedTestOutcome>(coroutineContextProvider)
