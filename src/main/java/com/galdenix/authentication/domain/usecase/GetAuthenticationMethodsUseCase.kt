/*
 * Contract for a request-free use case producing an AuthMethodsState, implemented through
 * executeInBackground.
 */
package com.galdenix.authentication.domain.usecase

import auth.domain2.AuthMethodsState
import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import app.domain.repository.CoroutineDispatchers

abstract class GetAuthenticationMethodsUseCase(
    coroutineContextProvider: CoroutineDispatchers
) :
    BackgroundExecuteUseCase<Unit, AuthMethodsState>(coroutineContextProvider)
