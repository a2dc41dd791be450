/*
 * Declares the background use case that takes no input (Unit) and yields an
 * SsoSignInConfiguration, running with the supplied CoroutineDispatchers.
 */
package com.galdenix.authentication.domain.usecase

import auth.domain2.SsoSignInConfiguration
import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import app.domain.repository.CoroutineDispatchers

abstract class SsoSignInConfigurationUseCase(
    coroutineContextProvider: CoroutineDispatchers,
) : BackgroundExecuteUseCase<Unit, SsoSignInConfiguration>(coroutineContextProvider)
