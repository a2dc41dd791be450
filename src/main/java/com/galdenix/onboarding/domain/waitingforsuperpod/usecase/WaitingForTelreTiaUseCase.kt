/*
 * Contract for a no-input use case that keeps reporting ConnectionStatus values over time instead
 * of returning a single result.
 */
package com.galdenix.onboarding.domain.waitingforsuperpod.usecase

import app.domain.repository.CoroutineDispatchers
import com.galdenix.common.domain.base.usecase.ContinuousExecuteUseCase
import kotlin.Unit
import onboarding.claim.ConnectionStatus

abstract class WaitingForTelreTiaUseCase(coroutineContextProvider: CoroutineDispatchers) :
    ContinuousExecuteUseCase<Unit, ConnectionStatus>(coroutineContextProvider)
