/*
 * Answers the 30-day LTE usage-history query by forwarding the request as given to the LTE details
 * repository and returning its result.
 */
package com.galdenix.wifi.domain.lte.usecase

import app.domain.repository.CoroutineDispatchers
import kotlinx.coroutines.CoroutineScope
import network.domain.Last30DaysUsageRequest
import network.domain.Last30DaysUsageResult
import devices3.LteDetailsRepository

class GetLteLast30DaysUsageHistoryUseCaseImpl(
    coroutineContextProvider: CoroutineDispatchers,
    private val lteDetailsRepository: LteDetailsRepository
) : GetLteLast30DaysUsageHistoryUseCase(coroutineContextProvider) {
    override suspend fun executeInBackground(
        params: Last30DaysUsageRequest,
        coroutineScope: CoroutineScope
    ): Last30DaysUsageResult {
        // The request object is not altered here, so the repository sees exactly the fields the
        // caller set.
        return lteDetailsRepository.lteLast30DaysUsageHistory(params)
    }
}
