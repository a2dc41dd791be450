package com.galdenix.onboarding.domain.usecase

import app.domain.repository.CoroutineDispatchers
import app.nodes.discovery.OnboardingState
import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase

/**
 * Base for the onboarding state after the gateway LTE step; takes no input.
 */
abstract class DeterminePostGatewayLteStateUseCase(
    coroutineContextProvider: CoroutineDispatchers,
) : BackgroundExecuteUseCase<Unit, OnboardingState>(coroutineContextProvider)
