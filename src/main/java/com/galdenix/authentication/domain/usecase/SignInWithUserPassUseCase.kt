/*
 * Declares the SignInWithUserPass contract: a background use case that takes Credentials2 and
 * produces a SignInResult.
 */
package com.galdenix.authentication.domain.usecase

import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import app.domain.repository.CoroutineDispatchers
import auth.domain2.Credentials2
import auth.domain2.SignInResult

abstract class SignInWithUserPassUseCase(
    coroutineContextProvider: CoroutineDispatchers
) : BackgroundExecuteUseCase<Credentials2, SignInResult>(coroutineContextProvider)
