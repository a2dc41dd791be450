/*
 * Builds a month summary for a query by pairing a has-events flag with the event counts for the
 * query's context and filter. It adds one total per category, and execution off the caller's
 * thread comes from the base class.
 */
package com.galdenix.wifi.domain.torrenix.usecase

import com.galdenix.common.domain.base.extension.zip2
import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import gw0.SecurityEventsMonthSummary
import gw0.SecurityEventTotals
import hw0.SecurityEventsQuery
import nw0.DeleteSecurityEventsRepository
import kotlinx.coroutines.CoroutineScope as UseCaseExecutorKey
import app.domain.repository.CoroutineDispatchers as CoroutineContextProvider

/**
 * Fetches the has-events flag and the per-category counts in parallel, then derives one total per
 * category.
 */
class GetSecurityEventsMonthSummaryUseCaseImpl(
    private val torreNixRepository: DeleteSecurityEventsRepository,
    private val coroutineContextProvider: CoroutineContextProvider
) : GetSecurityEventsMonthSummaryUseCase,
    BackgroundExecuteUseCase<SecurityEventsQuery, SecurityEventsMonthSummary>(
        coroutineContextProvider
    ) {

    /**
     * The counts come as a four-part value read through first, second, third and fourth. Each part
     * is a collection whose items expose sum(), and a category total adds those sums: items
     * summing to 3 and 4 give 7, and an empty part gives 0. hasSecurityEvents takes no arguments,
     * so the flag does not follow the query's context or filter.
     */
    override suspend fun executeInBackground(
        input: SecurityEventsQuery,
        executorKey: UseCaseExecutorKey
    ): SecurityEventsMonthSummary {
        // Both repository calls run concurrently, so neither may depend on the other's result; the
        // mapper runs once both finish.
        return zip2(
            coroutineContextProvider = coroutineContextProvider,
            first = { torreNixRepository.hasSecurityEvents() },
            second = {
                torreNixRepository.getSecurityEventCounts(input.context, input.filter)
            },
            transform = { hasEvents, securityEventCounts ->
                SecurityEventsMonthSummary(
                    hasEvents = hasEvents,
                    counts = securityEventCounts,
                    totals = SecurityEventTotals(
                        platform = securityEventCounts.first.sumOf { it.sum() },
                        flow = securityEventCounts.second.sumOf { it.sum() },
                        device = securityEventCounts.third.sumOf { it.sum() },
                        annk = securityEventCounts.fourth.sumOf { it.sum() }
                    )
                )
            }
        )
    }

}
