/*
 * Declares a continuously executing use case that takes a String and delivers TimeoutSetting
 * values over time to a callback.
 */
package com.galdenix.wifi.domain.timeout.usecase.device

import app.domain.repository.CoroutineDispatchers as CoroutineContextProvider
import app.timeout2.TimeoutSetting as TimeoutSettingDomainModel
import com.galdenix.common.domain.base.usecase.ContinuousExecuteUseCase

abstract class GetDeviceTimeoutUseCase(coroutineContextProvider: CoroutineContextProvider) :
    ContinuousExecuteUseCase<String, TimeoutSettingDomainModel>(coroutineContextProvider)
