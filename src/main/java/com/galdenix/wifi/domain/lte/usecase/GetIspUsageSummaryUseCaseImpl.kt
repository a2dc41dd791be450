/*
 * Streams ISP usage summaries by collecting the repository's stream and passing each model to the
 * caller's block, so one call can trigger many callbacks.
 */
package com.galdenix.wifi.domain.lte.usecase

import app.domain.repository.CoroutineDispatchers
import network.domain.IspSummaryDomainModel
import devices3.InternetUsageSummaryRepository

class GetIspUsageSummaryUseCaseImpl(
    coroutineContextProvider: CoroutineDispatchers,
    private val internetUsageSummaryRepository: InternetUsageSummaryRepository
) : GetIspUsageSummaryUseCase(coroutineContextProvider) {
    override suspend fun executeContinuously(
        params: Unit,
        block: (IspSummaryDomainModel) -> Unit
    ) {
        // The call suspends until the stream ends or its coroutine is cancelled, and models reach
        // block one at a time in emission order.
        internetUsageSummaryRepository.getIspUsageSummary().collect { model ->
            block(model)
        }
    }
}
