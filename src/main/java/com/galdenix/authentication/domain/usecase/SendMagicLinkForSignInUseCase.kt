/*
 * Declares the contract for sending a sign-in magic link: a background use case that takes a
 * String and returns a PasswordlessLogin.
 */
package com.galdenix.authentication.domain.usecase

import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import app.domain.repository.CoroutineDispatchers
import auth.domain2.PasswordlessLogin

abstract class SendMagicLinkForSignInUseCase(
    coroutineContextProvider: CoroutineDispatchers
) : BackgroundExecuteUseCase<String, PasswordlessLogin>(coroutineContextProvider)
