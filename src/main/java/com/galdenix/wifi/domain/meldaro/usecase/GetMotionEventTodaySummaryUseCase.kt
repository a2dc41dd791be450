/*
 * Declares the contract for today's motion event summary: a background use case with no input
 * (Unit) that yields a DordaRenSummaryDomainModel, used here under the alias
 * MotionEventTodaySummary.
 */
package com.galdenix.wifi.domain.meldaro.usecase

import app.domain.repository.CoroutineDispatchers
import app.motion.model.DordaRenSummaryDomainModel as MotionEventTodaySummary
import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase

abstract class GetMotionEventTodaySummaryUseCase(
    coroutineContextProvider: CoroutineDispatchers
) : BackgroundExecuteUseCase<Unit, MotionEventTodaySummary>(coroutineContextProvider)
