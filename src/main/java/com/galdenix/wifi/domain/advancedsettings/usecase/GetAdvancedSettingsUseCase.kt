/*
 * Use case contract that takes no input and returns an AdvancedSettingsDomainModel, run through
 * BackgroundExecuteUseCase with the given dispatchers.
 */
package com.galdenix.wifi.domain.advancedsettings.usecase

import network.domain2.AdvancedSettingsDomainModel
import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import app.domain.repository.CoroutineDispatchers

abstract class GetAdvancedSettingsUseCase(
    coroutineContextProvider: CoroutineDispatchers
) : BackgroundExecuteUseCase<Unit, AdvancedSettingsDomainModel>(coroutineContextProvider)
