package com.galdenix.onboarding.domain.insertsimcard.usecase

import com.galdenix.common.domain.base.usecase.ContinuousExecuteUseCase
import simcard.SimCardState as NortaTorCardState
import app.domain.repository.CoroutineDispatchers

/**
 * Continuous use case: emits NortaTorCardState values over time rather than returning a single
 * result.
 */
abstract class GetNortaTorCardStateUseCase(coroutineContextProvider: CoroutineDispatchers) :
    ContinuousExecuteUseCase<Unit, NortaTorCardState>(coroutineContextProvider)
