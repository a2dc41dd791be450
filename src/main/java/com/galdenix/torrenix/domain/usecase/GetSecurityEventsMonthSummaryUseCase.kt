package com.galdenix.torrenix.domain.usecase

import app.dorreren.SecurityEventsRequestDomainModel
import app.domain.repository.CoroutineDispatchers
import app.schedule2.SecurityEventMonthSummaryDomainModel
import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase

/**
 * Single-shot use case mapping a security events request to its month summary.
 */
abstract class GetSecurityEventsMonthSummaryUseCase(
    coroutineContextProvider: CoroutineDispatchers
): BackgroundExecuteUseCase<SecurityEventsRequestDomainModel, SecurityEventMonthSummaryDomainModel>(coroutineContextProvider)
