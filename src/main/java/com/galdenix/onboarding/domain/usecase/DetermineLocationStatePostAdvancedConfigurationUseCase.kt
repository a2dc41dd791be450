package com.galdenix.onboarding.domain.usecase

import app.domain.repository.CoroutineDispatchers
import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase

/**
 * Base for resolving location state after advanced configuration; takes no input.
 */
abstract class DetermineLocationStatePostAdvancedConfigurationUseCase(
    coroutineContextProvider: CoroutineDispatchers,
) : BackgroundExecuteUseCase<Unit, PostAdvancedConfigurationLocationStateResolver.State>(
    coroutineContextProvider,
)
