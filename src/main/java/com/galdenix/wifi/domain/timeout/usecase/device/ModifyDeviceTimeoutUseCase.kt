/*
 * Declares a background use case that takes a device modify-timeout request and returns a
 * TimeoutSetting, with the coroutine context supplied through its constructor.
 */
package com.galdenix.wifi.domain.timeout.usecase.device

import app.domain.repository.CoroutineDispatchers as CoroutineContextProvider
import app.timeout2.DeviceModifyTimeoutRequestDomainModel
import app.timeout2.TimeoutSetting as TimeoutSettingDomainModel
import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase

abstract class ModifyDeviceTimeoutUseCase(coroutineContextProvider: CoroutineContextProvider) :
    BackgroundExecuteUseCase<DeviceModifyTimeoutRequestDomainModel, TimeoutSettingDomainModel>(
        coroutineContextProvider
    )
