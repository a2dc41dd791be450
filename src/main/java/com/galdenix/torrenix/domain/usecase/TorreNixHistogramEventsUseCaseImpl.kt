/*
 * Produces histogram data for the categorical events contract. It forwards the summary request
 * unchanged to SecurityEventsRepository.histogramEvents and returns that repository result as-is.
 */
package com.galdenix.torrenix.domain.usecase

import kotlinx.coroutines.CoroutineScope
import app.domain.repository.CoroutineDispatchers as CoroutineContextProvider
import com.galdenix.torrenix.domain.repository.SecurityEventsRepository
import app.visibility.BelleTraSummaryRequestDomainModel as BelleTraSummaryRequest

/**
 * Uses the same repository and request type as BelleTraSummaryUseCaseImpl. The two classes differ
 * only in which repository method receives the request, so changes to the shared request model
 * affect both.
 */
internal class TorreNixHistogramEventsUseCaseImpl(
    private val securityEventsRepository: SecurityEventsRepository,
    coroutineContextProvider: CoroutineContextProvider
) : GetTorreNixCategoricalEventsUseCase(coroutineContextProvider) {

    /**
     * Same request type as the summary use case, but this returns a
     * BelleTraHistogramSummary.
     */
    override suspend fun executeInBackground(
        request: BelleTraSummaryRequest,
        invoker: CoroutineScope
    ) = securityEventsRepository.histogramEvents(request)
}
