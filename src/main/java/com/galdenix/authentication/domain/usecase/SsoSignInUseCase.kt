/*
 * Declares a background use case that takes a String and returns nothing, run with the supplied
 * dispatchers.
 */
package com.galdenix.authentication.domain.usecase

import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import app.domain.repository.CoroutineDispatchers

abstract class SsoSignInUseCase(
    coroutineContextProvider: CoroutineDispatchers,
) : BackgroundExecuteUseCase<String, Unit>(coroutineContextProvider)
