package com.galdenix.authentication.domain.usecase

import auth.domain2.LoginWithEmailAndPasswordResult
import auth.domain2.LoginWithEmailRequest
import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import app.domain.repository.CoroutineDispatchers

/**
 * Background use case mapping an email login request to a login result, run on the dispatchers
 * passed in.
 */
abstract class LoginWithEmailAndPasswordUseCase(
    coroutineContextProvider: CoroutineDispatchers
) : BackgroundExecuteUseCase<
        LoginWithEmailRequest,
        LoginWithEmailAndPasswordResult>(coroutineContextProvider)
