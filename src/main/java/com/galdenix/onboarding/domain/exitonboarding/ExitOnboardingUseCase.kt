/*
 * Contract for a background use case with no request and no result; implementations supply the
 * work.
 */
package com.galdenix.onboarding.domain.exitonboarding

import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import app.domain.repository.CoroutineDispatchers

abstract class ExitOnboardingUseCase(
    coroutineContextProvider: CoroutineDispatchers
) : BackgroundExecuteUseCase<Unit, Unit>(
    coroutineContextProvider
)
