/*
 * Defines sign-out as a background use case that takes no input and produces a SignOutResult,
 * built with the supplied dispatchers.
 */
package com.galdenix.authentication.domain.usecase

import app.domain.repository.CoroutineDispatchers
import auth.domain2.SignOutResult
import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase

abstract class SignOutUseCase(
    coroutineContextProvider: CoroutineDispatchers
) : BackgroundExecuteUseCase<Unit, SignOutResult>(coroutineContextProvider)
