/*
 * Declares a background use case that takes no input and yields LocationCapabilities, run on the
 * supplied coroutine dispatchers.
 */
package com.galdenix.wifi.domain.location.usecase

import app.domain.repository.CoroutineDispatchers
import app.event.LocationCapabilities
import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase

abstract class GetLocationCapabilitiesUseCase(coroutineContextProvider: CoroutineDispatchers) :
    BackgroundExecuteUseCase<Unit, LocationCapabilities>(coroutineContextProvider)
