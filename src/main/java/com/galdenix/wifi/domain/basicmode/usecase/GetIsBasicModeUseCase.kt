/*
 * Declares a continuous use case that takes no input (Unit) and delivers Boolean results.
 */
package com.galdenix.wifi.domain.basicmode.usecase

import com.galdenix.common.domain.base.usecase.ContinuousExecuteUseCase
import app.domain.repository.CoroutineDispatchers

abstract class GetIsBasicModeUseCase(coroutineContextProvider: CoroutineDispatchers) :
    ContinuousExecuteUseCase<Unit, Boolean>(coroutineContextProvider)
