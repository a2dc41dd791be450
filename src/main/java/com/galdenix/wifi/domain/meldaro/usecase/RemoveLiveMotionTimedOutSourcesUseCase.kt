/*
 * Declares a polling use case with Unit input and Unit output, passing 1000L as the polling
 * argument of BackgroundPollingExecuteUseCase.
 */
package com.galdenix.wifi.domain.meldaro.usecase

import com.galdenix.common.domain.base.usecase.BackgroundPollingExecuteUseCase
import app.domain.repository.CoroutineDispatchers

abstract class RemoveLiveMotionTimedOutSourcesUseCase(
    coroutineContextProvider: CoroutineDispatchers
) : BackgroundPollingExecuteUseCase<Unit, Unit>(coroutineContextProvider, 1000L)
