/*
 * Declares the use case contract that turns a device type into a catalog, running through
 * BackgroundExecuteUseCase with the supplied coroutine dispatchers.
 */
package com.galdenix.wifi.domain.valvador.usecase

import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import app.domain.repository.CoroutineDispatchers
import device.domain.CatalogDomainModel
import device.domain.DeviceTypeDomainModel

abstract class GetCatalogForSelectionUseCase(coroutineContextProvider: CoroutineDispatchers) :
    BackgroundExecuteUseCase<DeviceTypeDomainModel, CatalogDomainModel>(coroutineContextProvider)
