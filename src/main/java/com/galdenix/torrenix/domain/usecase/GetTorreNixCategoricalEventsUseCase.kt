package com.galdenix.torrenix.domain.usecase

import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import app.domain.repository.CoroutineDispatchers as CoroutineContextProvider
import app.visibility.BelleTraHistogramSummaryDomainModel as BelleTraHistogramSummary
import app.visibility.BelleTraSummaryRequestDomainModel as BelleTraSummaryRequest

/**
 * One-shot contract from a summary request to a BelleTraHistogramSummary.
 */
abstract class GetTorreNixCategoricalEventsUseCase(coroutineContextProvider: CoroutineContextProvider) :
    BackgroundExecuteUseCase<BelleTraSummaryRequest, BelleTraHistogramSummary>(coroutineContextProvider)
