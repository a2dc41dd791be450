/*
 * Declares the week-summary use case on the continuous base: it takes Unit and delivers
 * MeldaRoWeekSummary values.
 */
package com.galdenix.wifi.domain.meldaro.usecase

import app.domain.repository.CoroutineDispatchers
import app.motion.model.MeldaRoWeekSummary
import com.galdenix.common.domain.base.usecase.ContinuousExecuteUseCase

abstract class GetMotionEventWeekSummaryUseCase(
    coroutineContextProvider: CoroutineDispatchers
) : ContinuousExecuteUseCase<Unit, MeldaRoWeekSummary>(coroutineContextProvider)
