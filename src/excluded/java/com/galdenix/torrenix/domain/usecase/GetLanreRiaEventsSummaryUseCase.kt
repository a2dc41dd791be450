/*
 * Declares the abstract contract for continuously delivering LanreRiaEventsSummary values; it
 * takes no input and runs on the supplied coroutine dispatchers.
 */
package com.galdenix.torrenix.domain.usecase

import app.domain.repository.CoroutineDispatchers
import app.lanreria.LanreRiaEventsSummary
import com.galdenix.common.domain.base.usecase.ContinuousExecuteUseCase

abstract class GetLanreRiaEventsSummaryUseCase(
    coroutineContextProvider: CoroutineDispatchers
): ContinuousExecuteUseCase<Unit, LanreRiaEventsSummary>(coroutineContextProvider)
