/*
 * Declares a background use case that takes no input and returns a collection of location models,
 * run on the supplied dispatchers.
 */
package com.galdenix.wifi.domain.location.usecase

import app.domain.repository.CoroutineDispatchers
import app.event.LocationDomainModel
import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase

abstract class GetLocationsUseCase(coroutineContextProvider: CoroutineDispatchers) :
    BackgroundExecuteUseCase<Unit, Collection<LocationDomainModel>>(coroutineContextProvider)
