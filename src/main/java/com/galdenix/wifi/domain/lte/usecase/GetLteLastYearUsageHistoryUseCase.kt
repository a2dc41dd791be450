/*
 * Abstract use-case contract that takes a LastYearlyUsageRequest and yields a
 * LastYearlyUsageResult for the yearly LTE usage-history query.
 */
package com.galdenix.wifi.domain.lte.usecase

import app.domain.repository.CoroutineDispatchers
import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import network.domain.LastYearlyUsageRequest
import network.domain.LastYearlyUsageResult

abstract class GetLteLastYearUsageHistoryUseCase(
    coroutineContextProvider: CoroutineDispatchers
) : BackgroundExecuteUseCase<LastYearlyUsageRequest, LastYearlyUsageResult>(
    coroutineContextProvider,
)
