/*
 * Declares the abstract use case that maps a NetworkId to timeout settings details, with the model
 * imported under a shorter alias.
 */
package com.galdenix.wifi.domain.timeout.usecase

import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import devices2.NetworkId
import app.domain.repository.CoroutineDispatchers
import app.timeout.TimeoutSettingsDetailsDomainModel as TimeoutSettingsDetailsModel

abstract class GetTimeoutSettingsUseCase(coroutineContextProvider: CoroutineDispatchers) :
    BackgroundExecuteUseCase<NetworkId, TimeoutSettingsDetailsModel>(coroutineContextProvider)
