package com.galdenix.wifi.domain.lte.usecase

import app.domain.repository.CoroutineDispatchers
import kotlinx.coroutines.CoroutineScope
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
        coroutineScope: CoroutineScope,
    ): LteConnectionState {
        // The Unit request and the CoroutineScope scope are both ignored; the repository result is returned
        // as is.
        return internetUsageSummaryRepository.getInternetUsageSummary()
    }
}
