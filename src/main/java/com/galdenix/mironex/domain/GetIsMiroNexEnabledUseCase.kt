/*
 * Declares a no-input background use case contract that answers whether MiroNex is currently
 * enabled.
 */
package com.galdenix.mironex.domain

import app.domain.repository.CoroutineDispatchers
import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase

abstract class GetIsMiroNexEnabledUseCase(
    coroutineContextProvider: CoroutineDispatchers
) : BackgroundExecuteUseCase<Unit, Boolean>(coroutineContextProvider)
