/*
 * Declares the abstract conditional-enable use case with Unit input and an Any result, so the
 * returned value reaches callers untyped.
 */
package com.galdenix.networktraffic.monitoring.domain.networkawareness.usecase

import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import app.domain.repository.CoroutineDispatchers

abstract class EnableNetworkAwarenessIfPrivacyIsDisabledUseCase(
    coroutineContextProvider: CoroutineDispatchers
) : BackgroundExecuteUseCase<Unit, Any>(
    coroutineContextProvider = coroutineContextProvider
)
