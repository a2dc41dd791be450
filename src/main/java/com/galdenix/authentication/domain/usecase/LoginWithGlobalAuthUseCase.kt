package com.galdenix.authentication.domain.usecase

import auth.domain2.LoginWithGlobalAuthRequest
import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import app.domain.repository.CoroutineDispatchers

/**
 * Background use case that returns Unit, so success is signalled only by not throwing.
 */
abstract class LoginWithGlobalAuthUseCase(
    coroutineContextProvider: CoroutineDispatchers
) : BackgroundExecuteUseCase<LoginWithGlobalAuthRequest, Unit>(coroutineContextProvider)
