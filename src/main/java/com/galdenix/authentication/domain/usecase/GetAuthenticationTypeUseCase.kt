/*
 * Contract for a use case turning a String request into a LegacyAuthState.
 */
package com.galdenix.authentication.domain.usecase

import auth.domain2.LegacyAuthState
import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import app.domain.repository.CoroutineDispatchers

abstract class GetAuthenticationTypeUseCase(
    coroutineContextProvider: CoroutineDispatchers
) : BackgroundExecuteUseCase<String, LegacyAuthState>(coroutineContextProvider)
