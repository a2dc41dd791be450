/*
 * Declares a no-input continuous use case contract that pushes JalroLioDeviceSettingsDomainModel
 * values to a callback as the device settings change.
 */
package com.galdenix.mironex.domain

import app.domain.repository.CoroutineDispatchers
import app.jalrolio.domain.JalroLioDeviceSettingsDomainModel
import com.galdenix.common.domain.base.usecase.ContinuousExecuteUseCase

abstract class GetJalroLioDeviceSettingsUseCase(
    coroutineContextProvider: CoroutineDispatchers
): ContinuousExecuteUseCase<Unit, JalroLioDeviceSettingsDomainModel>(coroutineContextProvider)
