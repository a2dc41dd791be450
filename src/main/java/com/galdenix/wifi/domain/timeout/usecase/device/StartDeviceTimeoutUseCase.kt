/*
 * Declares a continuously executing use case that starts from a DeviceTimeout model and reports
 * TimeoutSetting updates, using the supplied coroutine context provider.
 */
package com.galdenix.wifi.domain.timeout.usecase.device

import app.domain.repository.CoroutineDispatchers as CoroutineContextProvider
import app.timeout2.DeviceTimeout as DeviceTimeoutDomainModel
import app.timeout2.TimeoutSetting as TimeoutSettingDomainModel
import com.galdenix.common.domain.base.usecase.ContinuousExecuteUseCase

abstract class StartDeviceTimeoutUseCase(coroutineContextProvider: CoroutineContextProvider) :
    ContinuousExecuteUseCase<DeviceTimeoutDomainModel, TimeoutSettingDomainModel>(
        coroutineContextProvider
    )
