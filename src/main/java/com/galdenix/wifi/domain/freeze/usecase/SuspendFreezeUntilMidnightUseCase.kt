/*
 * Declares the background use case contract that suspends the freeze for one FreezeSubject until
 * midnight, returning nothing.
 */
package com.galdenix.wifi.domain.freeze.usecase

import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import app.domain.repository.CoroutineDispatchers
import app.freeze2.FreezeSubject

abstract class SuspendFreezeUntilMidnightUseCase(coroutineContextProvider: CoroutineDispatchers) :
    BackgroundExecuteUseCase<FreezeSubject, Unit>(coroutineContextProvider)
