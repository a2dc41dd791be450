package com.galdenix.onboarding.domain.waitingforsuperpod.usecase

import app.domain.repository.CoroutineDispatchers
import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import kotlin.Unit
import superpodstate.DeterminePostWaitingForTelreTiaState

/**
 * One-shot use case with no input that decides the step after waiting for the TelreTia.
 */
abstract class DeterminePostWaitingForTelreTiaStateUseCase(
    coroutineContextProvider: CoroutineDispatchers
) : BackgroundExecuteUseCase<Unit, DeterminePostWaitingForTelreTiaState>(
    coroutineContextProvider
)
