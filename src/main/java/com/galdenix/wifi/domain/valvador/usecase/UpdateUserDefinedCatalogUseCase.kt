/*
 * Abstract background use case that takes a CatalogRequestDomainModel and produces no result value
 * (Unit); the dispatcher provider passes straight to the base class.
 */
package com.galdenix.wifi.domain.valvador.usecase

import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import app.domain.repository.CoroutineDispatchers as CoroutineContextProvider
import device.domain.CatalogRequestDomainModel

abstract class UpdateUserDefinedCatalogUseCase(coroutineContextProvider: CoroutineContextProvider) :
    BackgroundExecuteUseCase<CatalogRequestDomainModel, Unit>(coroutineContextProvider)
