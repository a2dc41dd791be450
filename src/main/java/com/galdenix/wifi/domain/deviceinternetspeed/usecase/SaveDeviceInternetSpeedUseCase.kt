/*
 * Contract for a background use case that accepts a SpeedTestOutcome to store and returns nothing.
 */
package com.galdenix.wifi.domain.deviceinternetspeed.usecase

import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import speedtest.model.SpeedTestOutcome
import app.domain.repository.CoroutineDispatchers

abstract class SaveDeviceInternetSpeedUseCase(coroutineContextProvider: CoroutineDispatchers) :
    BackgroundExecuteUseCase<SpeedTestOutcome, Unit>(coroutineContextProvider)
