package com.galdenix.wifi.domain.freeze.usecase

import app.domain.repository.CoroutineDispatchers
import app.freeze2.FreezeSubject
import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase

/**
 * Disables the suspended freeze schedule based on the given [FreezeSubject]
 */
abstract class ClearSuspendedFreezeUseCase(
    coroutineContextProvider: CoroutineDispatchers
) : BackgroundExecuteUseCase<FreezeSubject, Unit>(coroutineContextProvider)
