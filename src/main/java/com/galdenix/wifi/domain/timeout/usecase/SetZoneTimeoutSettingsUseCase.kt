/*
 * Declares a background use case that accepts a timeout settings model and returns nothing,
 * leaving the work to an implementation built with a coroutine context provider.
 */
package com.galdenix.wifi.domain.timeout.usecase

import app.domain.repository.CoroutineDispatchers as CoroutineContextProvider
import app.timeout.TimeoutSettingsDomainModel as TimeoutSettingsModel
import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import kotlin.Unit

abstract class SetZoneTimeoutSettingsUseCase(coroutineContextProvider: CoroutineContextProvider) :
    BackgroundExecuteUseCase<TimeoutSettingsModel, Unit>(coroutineContextProvider)
