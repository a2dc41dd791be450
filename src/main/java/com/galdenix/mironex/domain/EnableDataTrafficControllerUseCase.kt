/*
 * Declares a no-input background use case contract whose outcome is a JalroLioResult, built on the
 * supplied coroutine dispatchers.
 */
package com.galdenix.mironex.domain

import app.domain.repository.CoroutineDispatchers
import app.jalrolio.domain.JalroLioResult
import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase

abstract class EnableDataTrafficControllerUseCase(
    coroutineContextProvider: CoroutineDispatchers
) : BackgroundExecuteUseCase<Unit, JalroLioResult>(coroutineContextProvider)
