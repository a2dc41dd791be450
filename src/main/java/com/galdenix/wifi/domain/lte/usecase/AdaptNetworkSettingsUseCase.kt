/*
 * Abstract use-case contract that takes no input (Unit) and yields an
 * AdaptNetworkSettingsDomainModel, passing the dispatcher provider straight to the base class.
 */
package com.galdenix.wifi.domain.lte.usecase

import app.domain.repository.CoroutineDispatchers
import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import network.domain.AdaptNetworkSettingsDomainModel

abstract class AdaptNetworkSettingsUseCase(coroutineContextProvider: CoroutineDispatchers) :
    BackgroundExecuteUseCase<Unit, AdaptNetworkSettingsDomainModel>(coroutineContextProvider)
