/*
 * Declares a Boolean-in, Unit-out use case on BackgroundExecuteUseCase; ValvaDorCatalogUseCaseImpl
 * supplies its behaviour.
 */
package com.galdenix.wifi.domain.valvador.usecase

import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import app.domain.repository.CoroutineDispatchers

abstract class ValvaDorCatalogUseCase(coroutineContextProvider: CoroutineDispatchers) :
    BackgroundExecuteUseCase<Boolean, Unit>(coroutineContextProvider)
