/*
 * Declares the background use case contract that maps a CreateLocationRequest to a
 * CreateLocationResponse on the supplied coroutine dispatchers.
 */
package com.galdenix.wifi.domain.location.usecase

import app.domain.repository.CoroutineDispatchers
import app.event.CreateLocationRequest
import app.event.CreateLocationResponse
import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase

abstract class CreateLocationUseCase(coroutineContextProvider: CoroutineDispatchers) :
    BackgroundExecuteUseCase<CreateLocationRequest, CreateLocationResponse>(coroutineContextProvider)
