/*
 * Abstract use case with a Unit request and Unit result, built on BackgroundExecuteUseCase with
 * the given dispatchers.
 */
package com.galdenix.wifi.domain.location.usecase

import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import app.domain.repository.CoroutineDispatchers

abstract class SetFullControlModeUseCase(
    coroutineContextProvider: CoroutineDispatchers
) : BackgroundExecuteUseCase<Unit, Unit>(coroutineContextProvider)
