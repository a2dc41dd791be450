package com.galdenix.wifi.domain.torrenix.usecase

import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import eventssummary.DigitalSecurityEventsSummary
import eventssummary.DigitalSecurityEventsSummaryRequest
import securityrepository.SecurityEventsSummaryRepository
import executor.UseCaseExecutorKey
import core.CoroutineContextProvider

/**
 * Gets the events summary from SecurityEventsSummaryRepository, run by BackgroundExecuteUseCase.
 */
internal class BelleTraSummaryUseCaseImpl(
    private val securityEventsRepository: SecurityEventsSummaryRepository,
    coroutineContextProvider: CoroutineContextProvider
) : BackgroundExecuteUseCase<DigitalSecurityEventsSummaryRequest, DigitalSecurityEventsSummary>(
    coroutineContextProvider
),
    BelleTraSummaryUseCase {
    /**
     * The request goes to the repository unchanged; executorKey is ignored.
     */
    override suspend fun executeInBackground(
        input: DigitalSecurityEventsSummaryRequest,
        executorKey: UseCaseExecutorKey
    ) = securityEventsRepository.getBelleTraSummary(input)
}
