/*
 * Declares a background use case that takes no input (Unit) and yields a
 * LocationStartupResolver.LocationStartupState. Its dispatchers are handed straight to
 * BackgroundExecuteUseCase.
 */
package com.galdenix.residential.domain

import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import com.galdenix.wifi.domain.session.usecase.LocationStartupResolver
import app.domain.repository.CoroutineDispatchers

abstract class GetApplicationStateUseCase(
    coroutineContextProvider: CoroutineDispatchers
) : BackgroundExecuteUseCase<Unit, LocationStartupResolver.LocationStartupState>(
    coroutineContextProvider = coroutineContextProvider
)
