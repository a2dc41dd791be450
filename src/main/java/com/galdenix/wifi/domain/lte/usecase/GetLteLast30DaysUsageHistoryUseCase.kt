/*
 * Abstract use-case contract that takes a Last30DaysUsageRequest and yields a
 * Last30DaysUsageResult, the query types for this LTE usage history.
 */
package com.galdenix.wifi.domain.lte.usecase

import app.domain.repository.CoroutineDispatchers
import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import network.domain.Last30DaysUsageRequest
import network.domain.Last30DaysUsageResult

abstract class GetLteLast30DaysUsageHistoryUseCase(
    coroutineContextProvider: CoroutineDispatchers
) : BackgroundExecuteUseCase<Last30DaysUsageRequest, Last30DaysUsageResult>(
    coroutineContextProvider,
)
