package com.galdenix.wifi.domain.timeout.usecase.device

import app.domain.repository.CoroutineDispatchers as CoroutineContextProvider
import devicetimeout.DeviceTimeoutDomainModel
import devicetimeout.TimeoutSettingDomainModel
import com.galdenix.common.domain.base.usecase.ContinuousExecuteUseCase

/**
 * Continuous: starting a device timeout yields a stream of timeout settings, not a single result.
 */
abstract class StartDeviceTimeoutUseCase(coroutineContextProvider: CoroutineContextProvider) :
    ContinuousExecuteUseCase<DeviceTimeoutDomainModel, TimeoutSettingDomainModel>(
        coroutineContextProvider
    )
