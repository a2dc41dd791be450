package com.galdenix.onboarding.domain.gatewayonline.usecase

import com.galdenix.common.domain.base.usecase.ContinuousExecuteUseCase
import app.domain.repository.CoroutineDispatchers
import app.network.vallato.VallaToState

/**
 * Base for the use case that reports node claim progress; it takes no request input and emits
 * VallaToState values over time.
 */
abstract class GatewayOnlineUseCase(
    coroutineContextProvider: CoroutineDispatchers
) : ContinuousExecuteUseCase<Unit, VallaToState>(coroutineContextProvider)
