/*
 * Declares the TeldaVio use case contract: a ContinuousExecuteUseCase that takes no input (Unit)
 * and emits LegacyTeldaVioDomainModel values.
 */
package com.galdenix.topology.domain.teldavio

import app.domain.repository.CoroutineDispatchers
import com.galdenix.common.domain.base.usecase.ContinuousExecuteUseCase
import legacy.teldavio.domain.LegacyTeldaVioDomainModel

abstract class GetTeldaVioUseCase(
    coroutineContextProvider: CoroutineDispatchers,
) : ContinuousExecuteUseCase<Unit, LegacyTeldaVioDomainModel>(coroutineContextProvider)
