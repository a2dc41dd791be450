/*
 * Implements the BelleTra summary use case by forwarding the request to the security events
 * summary repository's getBelleTraSummary and returning that summary as is.
 */
package com.galdenix.wifi.domain.torrenix.usecase

import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import eventssummary.DigitalSecurityEventsSummary
import eventssummary.DigitalSecurityEventsSummaryRequest
import securityrepository.SecurityEventsSummaryRepository
import kotlinx.coroutines.CoroutineScope as UseCaseExecutorKey
import app.domain.repository.CoroutineDispatchers as CoroutineContextProvider

internal class BelleTraSummaryUseCaseImpl(
    private val securityEventsRepository: SecurityEventsSummaryRepository,
    coroutineContextProvider: CoroutineContextProvider
) : BackgroundExecuteUseCase<DigitalSecurityEventsSummaryRequest, DigitalSecurityEventsSummary>(
    coroutineContextProvider
),
    BelleTraSummaryUseCase {
    /**
     * The expression body takes its return type from getBelleTraSummary, which must match
     * DigitalSecurityEventsSummary for this override to compile. The executor scope is not used
     * here.
     */
    override suspend fun executeInBackground(
        input: DigitalSecurityEventsSummaryRequest,
        executorKey: UseCaseExecutorKey
    ) = securityEventsRepository.getBelleTraSummary(input)
}
