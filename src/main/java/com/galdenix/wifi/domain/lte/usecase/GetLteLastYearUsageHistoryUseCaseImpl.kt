/*
 * Answers the yearly LTE usage-history query by handing the request to the LTE details
 * repository's lteLastYearlyUsageHistory and returning its result.
 */
package com.galdenix.wifi.domain.lte.usecase

import app.domain.repository.CoroutineDispatchers
import kotlinx.coroutines.CoroutineScope
import network.domain.LastYearlyUsageRequest
import network.domain.LastYearlyUsageResult
import devices3.LteDetailsRepository

class GetLteLastYearUsageHistoryUseCaseImpl(
    coroutineContextProvider: CoroutineDispatchers,
    private val lteDetailsRepository: LteDetailsRepository
) : GetLteLastYearUsageHistoryUseCase(coroutineContextProvider) {
    override suspend fun executeInBackground(
        params: LastYearlyUsageRequest,
        coroutineScope: CoroutineScope
    ): LastYearlyUsageResult {
        // As with the 30-day variant, there is no validation, caching or error handling around
        // this repository call.
        return lteDetailsRepository.lteLastYearlyUsageHistory(params)
    }
}
