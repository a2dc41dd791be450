package com.galdenix.torrenix.domain.usecase

import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import app.domain.repository.CoroutineDispatchers as CoroutineContextProvider
import app.visibility.BelleTraSummaryDomainModel as BelleTraSummary
import app.visibility.BelleTraSummaryRequestDomainModel as BelleTraSummaryRequest

/**
 * Maps a summary request to a BelleTraSummary as a one-shot background call.
 */
abstract class BelleTraSummaryUseCase(coroutineContextProvider: CoroutineContextProvider) :
    BackgroundExecuteUseCase<BelleTraSummaryRequest, BelleTraSummary>(coroutineContextProvider)
