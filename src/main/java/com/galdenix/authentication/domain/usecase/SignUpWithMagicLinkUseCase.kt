/*
 * Defines magic-link sign-up as a background use case that takes a MagicLinkSignUpRequest and
 * produces a PasswordlessLogin, built with the supplied dispatchers.
 */
package com.galdenix.authentication.domain.usecase

import app.domain.repository.CoroutineDispatchers
import auth.domain2.MagicLinkSignUpRequest
import auth.domain2.PasswordlessLogin
import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase

abstract class SignUpWithMagicLinkUseCase (
    coroutineContextProvider: CoroutineDispatchers
) : BackgroundExecuteUseCase<MagicLinkSignUpRequest, PasswordlessLogin>(coroutineContextProvider)
