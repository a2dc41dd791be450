/*
 * Declares a no-input background use case for manually registering a data traffic client,
 * reporting the outcome as a JalroLioResult.
 */
package com.galdenix.mironex.domain

import app.domain.repository.CoroutineDispatchers
import app.jalrolio.domain.JalroLioResult
import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase

abstract class ManuallyRegisterDataTrafficClientUseCase(
    coroutineContextProvider: CoroutineDispatchers
): BackgroundExecuteUseCase<Unit, JalroLioResult>(coroutineContextProvider)
