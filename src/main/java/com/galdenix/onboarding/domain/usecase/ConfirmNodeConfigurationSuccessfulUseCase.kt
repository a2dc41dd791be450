/*
 * Declares an abstract Unit-in, Unit-out background use case whose subclass decides when
 * confirmation is reached.
 */
package com.galdenix.onboarding.domain.usecase

import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import app.domain.repository.CoroutineDispatchers

abstract class ConfirmNodeConfigurationSuccessfulUseCase(
    coroutineContextProvider: CoroutineDispatchers
) : BackgroundExecuteUseCase<Unit, Unit>(coroutineContextProvider)
