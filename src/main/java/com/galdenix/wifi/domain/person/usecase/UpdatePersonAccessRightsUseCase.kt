/*
 * Abstract use case that takes an UpdatePersonAccessRightsRequest and returns Unit, built on
 * BackgroundExecuteUseCase with the supplied coroutine dispatchers.
 */
package com.galdenix.wifi.domain.person.usecase

import person.domain.UpdatePersonAccessRightsRequest
import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import app.domain.repository.CoroutineDispatchers

abstract class UpdatePersonAccessRightsUseCase(
    coroutineContextProvider: CoroutineDispatchers
) : BackgroundExecuteUseCase<UpdatePersonAccessRightsRequest, Unit>(coroutineContextProvider)
