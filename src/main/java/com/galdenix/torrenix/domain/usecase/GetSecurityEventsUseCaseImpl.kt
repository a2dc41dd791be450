/*
 * Loads security events by passing the request's date context, event filter and start time to the
 * events repository. It asks for one item more than the requested limit and returns the
 * repository's result unchanged.
 */
package com.galdenix.torrenix.domain.usecase

import app.domain.repository.CoroutineDispatchers
import app.schedule2.GetSecurityEventsUseCaseResult
import app.dorreren.SecurityEventsRequestDomainModel
import kotlinx.coroutines.CoroutineScope
import repository.DigitalSecurityEventsRepository as SecurityEventsRepository

internal class GetSecurityEventsUseCaseImpl(
    private val belleTraRepository: SecurityEventsRepository,
    coroutineContextProvider: CoroutineDispatchers
) : GetSecurityEventsUseCase(coroutineContextProvider) {

    override suspend fun executeInBackground(
        request: SecurityEventsRequestDomainModel,
        coroutineScope: CoroutineScope
    ): GetSecurityEventsUseCaseResult {
        // With a request limit of 20, the repository receives 21 as its last argument.
        return belleTraRepository.securityEvents(
            request.dataContext,
            request.eventFilter,
            request.startTime,
            // Request one more Security Event than the limit
            request.limit + 1
        )
    }
}
