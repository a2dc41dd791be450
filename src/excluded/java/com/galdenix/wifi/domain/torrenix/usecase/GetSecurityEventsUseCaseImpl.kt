/*
 * Fetches one page of security events by mapping the query's fields onto the events repository
 * call, run in the background by the base class.
 */
package com.galdenix.wifi.domain.torrenix.usecase

import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import gw0.SecurityEvents
import hw0.SecurityEventsQuery
import nw0.BelleTraRepository
import kotlinx.coroutines.CoroutineScope as UseCaseExecutorKey
import app.domain.repository.CoroutineDispatchers as CoroutineContextProvider

/**
 * Forwards the query to the events repository, converting the page index on the way.
 */
class GetSecurityEventsUseCaseImpl(
    private val belleTraRepository: BelleTraRepository,
    coroutineContextProvider: CoroutineContextProvider
) : GetSecurityEventsUseCase,
    BackgroundExecuteUseCase<SecurityEventsQuery, SecurityEvents>(coroutineContextProvider) {

    override suspend fun executeInBackground(
        input: SecurityEventsQuery,
        executorKey: UseCaseExecutorKey
    ): SecurityEvents {
        // The repository gets the query's page index plus one, so page 0 is requested as 1 and
        // page 2 as 3. Context, filter and page size pass through unchanged.
        return belleTraRepository.getSecurityEvents(
            context = input.context,
            filter = input.filter,
            pageSize = input.pageSize,
            pageIndex = input.pageIndex + 1
        )
    }

}
