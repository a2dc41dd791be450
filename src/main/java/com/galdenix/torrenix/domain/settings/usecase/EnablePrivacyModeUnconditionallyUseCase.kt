/*
 * Abstract use case that binds the base class to take no request and return nothing, forwarding
 * the coroutine context provider to it.
 */
package com.galdenix.torrenix.domain.settings.usecase

import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import app.domain.repository.CoroutineDispatchers as CoroutineContextProvider

abstract class EnablePrivacyModeUnconditionallyUseCase(
    coroutineContextProvider: CoroutineContextProvider
) : BackgroundExecuteUseCase<Unit, Unit>(
    coroutineContextProvider = coroutineContextProvider
)
