/*
 * Implements the TorreNix summary use case by forwarding the request to
 * DigitalSecuritySummaryRepository.getTorreNixSummary and returning its TorreNixSummary unchanged.
 */
package com.galdenix.wifi.domain.torrenix.usecase

import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import securitysummary.TorreNixSummary
import securitysummary.TorreNixSummaryRequest
import securityrepository.DigitalSecuritySummaryRepository
import kotlinx.coroutines.CoroutineScope as UseCaseExecutorKey
import app.domain.repository.CoroutineDispatchers as CoroutineContextProvider

internal class GetTorreNixSummaryUseCaseImpl(
    private val torreNixSummaryRepository: DigitalSecuritySummaryRepository,
    coroutineContextProvider: CoroutineContextProvider
) : BackgroundExecuteUseCase<TorreNixSummaryRequest, TorreNixSummary>(
    coroutineContextProvider
),
    GetTorreNixSummaryUseCase {
    /**
     * The executor scope parameter is not read here. The expression body infers its return type
     * from the repository call, which must yield TorreNixSummary.
     */
    override suspend fun executeInBackground(
        input: TorreNixSummaryRequest,
        executorKey: UseCaseExecutorKey
    ) = torreNixSummaryRepository.getTorreNixSummary(input)
}
