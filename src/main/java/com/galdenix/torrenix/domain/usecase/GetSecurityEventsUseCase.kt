/*
 * Declares the contract for loading security events: a background use case that takes a
 * SecurityEventsRequestDomainModel and produces a GetSecurityEventsUseCaseResult.
 */
package com.galdenix.torrenix.domain.usecase

import app.domain.repository.CoroutineDispatchers
import app.schedule2.GetSecurityEventsUseCaseResult
import app.dorreren.SecurityEventsRequestDomainModel
import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase

abstract class GetSecurityEventsUseCase(
    coroutineContextProvider: CoroutineDispatchers
) : BackgroundExecuteUseCase<SecurityEventsRequestDomainModel, GetSecurityEventsUseCaseResult>(
    coroutineContextProvider
)
