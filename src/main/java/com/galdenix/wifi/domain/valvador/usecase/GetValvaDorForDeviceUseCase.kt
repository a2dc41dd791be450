/*
 * Declares a use case that takes a String and returns the device together with its catalog, built
 * on BackgroundExecuteUseCase.
 */
package com.galdenix.wifi.domain.valvador.usecase

import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import app.domain.repository.CoroutineDispatchers
import device.domain.DeviceAndCatalogDomainModel

abstract class GetValvaDorForDeviceUseCase(coroutineContextProvider: CoroutineDispatchers) :
    BackgroundExecuteUseCase<String, DeviceAndCatalogDomainModel>(coroutineContextProvider)
