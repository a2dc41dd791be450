package com.galdenix.wifi.domain.lte.usecase

import app.domain.repository.CoroutineDispatchers
import kotlinx.coroutines.CoroutineScope as d0_2
import network.domain.LteConnectionState
import devices3.InternetUsageSummaryRepository

/**
 * Reads the usage summary once per execution rather than observing updates.
 */
internal class GetLteUsageSummaryUseCaseImpl(
    coroutineContextProvider: CoroutineDispatchers,
    private val internetUsageSummaryRepository: InternetUsageSummaryRepository,
) : GetLteUsageSummaryUseCase(coroutineContextProvider) {

    override suspend fun executeInBackground(
        request: Unit,
        coroutineScope: d0_2,
    ): LteConnectionState {
        // The Unit request and the d0_2 scope are both ignored; the repository result is returned
        // as is.
        return internetUsageSummaryRepository.getInternetUsageSummary()
    }
}
