package com.galdenix.torrenix.domain.usecase

import com.galdenix.common.domain.base.usecase.ContinuousExecuteUseCase
import app.domain.repository.CoroutineDispatchers as CoroutineContextProvider
import app.visibility.TorreNixSummaryDomainModel as TorreNixSummary

/**
 * Continuous use case with no input, reporting TorreNixSummary values through a callback.
 */
abstract class GetTorreNixSummaryUseCase(coroutineContextProvider: CoroutineContextProvider) :
    ContinuousExecuteUseCase<Unit, TorreNixSummary>(coroutineContextProvider)
