/*
 * Abstract background use case that accepts an UpdateDeviceDetailsRequestDomainModel and returns
 * Unit, so callers learn only that it finished, not a value.
 */
package com.galdenix.wifi.domain.valvador.usecase

import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import app.domain.repository.CoroutineDispatchers as CoroutineContextProvider
import device.domain.UpdateDeviceDetailsRequestDomainModel

abstract class UpdateDeviceDetailsUseCase(coroutineContextProvider: CoroutineContextProvider) :
    BackgroundExecuteUseCase<UpdateDeviceDetailsRequestDomainModel, Unit>(coroutineContextProvider)
