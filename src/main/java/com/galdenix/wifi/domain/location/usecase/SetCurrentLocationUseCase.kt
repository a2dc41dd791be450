/*
 * Declares a background use case that takes a SetCurrentLocationRequest and returns the resulting
 * LocationStartupState, run on the supplied coroutine dispatchers.
 */
package com.galdenix.wifi.domain.location.usecase

import app.domain.repository.CoroutineDispatchers
import app.event.SetCurrentLocationRequest
import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import com.galdenix.wifi.domain.session.usecase.LocationStartupResolver.LocationStartupState

abstract class SetCurrentLocationUseCase(coroutineContextProvider: CoroutineDispatchers) :
    BackgroundExecuteUseCase<SetCurrentLocationRequest, LocationStartupState>(coroutineContextProvider)
