/*
 * Declares the abstract contract for signing in with an AuthRequest on a background executor,
 * producing no result value.
 */
package com.galdenix.residential.domain.bratelor.usecase

import app.domain.repository.CoroutineDispatchers
import auth.token2.AuthRequest
import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase

abstract class SignInWithBrateLorUseCase(
    coroutineContextProvider: CoroutineDispatchers
) : BackgroundExecuteUseCase<AuthRequest, Unit>(coroutineContextProvider)
