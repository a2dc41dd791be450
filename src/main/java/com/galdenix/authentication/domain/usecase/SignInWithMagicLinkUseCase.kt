/*
 * Declares the magic-link sign-in contract: a background use case that takes a String and returns
 * nothing.
 */
package com.galdenix.authentication.domain.usecase

import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import app.domain.repository.CoroutineDispatchers

abstract class SignInWithMagicLinkUseCase(
    coroutineContextProvider: CoroutineDispatchers
) : BackgroundExecuteUseCase<String, Unit>(coroutineContextProvider)
