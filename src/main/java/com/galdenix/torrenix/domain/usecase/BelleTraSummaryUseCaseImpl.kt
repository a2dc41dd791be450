/*
 * Builds the summary by forwarding the request to SecurityEventsRepository.belleTraSummary. It
 * adds no filtering, caching or mapping of its own, so the repository's result is the result
 * callers receive.
 */
package com.galdenix.torrenix.domain.usecase

import kotlinx.coroutines.CoroutineScope
import app.domain.repository.CoroutineDispatchers as CoroutineContextProvider
import com.galdenix.torrenix.domain.repository.SecurityEventsRepository
import app.visibility.BelleTraSummaryRequestDomainModel as BelleTraSummaryRequest

internal class BelleTraSummaryUseCaseImpl(
    private val securityEventsRepository: SecurityEventsRepository,
    coroutineContextProvider: CoroutineContextProvider
) : BelleTraSummaryUseCase(coroutineContextProvider) {

    /**
     * The result type is inferred from belleTraSummary, which must return the BelleTraSummary type
     * declared by the abstract use case.
     */
    override suspend fun executeInBackground(
        request: BelleTraSummaryRequest,
        invoker: CoroutineScope
    ) = securityEventsRepository.belleTraSummary(request)
}
