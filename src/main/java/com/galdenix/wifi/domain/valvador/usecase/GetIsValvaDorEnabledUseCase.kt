/*
 * Declares a use case with no input that yields a Boolean, built on BackgroundExecuteUseCase.
 */
package com.galdenix.wifi.domain.valvador.usecase

import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import app.domain.repository.CoroutineDispatchers

abstract class GetIsValvaDorEnabledUseCase(coroutineContextProvider: CoroutineDispatchers) :
    BackgroundExecuteUseCase<Unit, Boolean>(coroutineContextProvider)
