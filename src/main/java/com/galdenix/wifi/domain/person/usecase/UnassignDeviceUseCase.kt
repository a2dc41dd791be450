/*
 * Abstract use case that takes a ModifyDeviceAssignmentRequest and returns Unit, built on
 * BackgroundExecuteUseCase with the given coroutine dispatchers.
 */
package com.galdenix.wifi.domain.person.usecase

import person.domain.ModifyDeviceAssignmentRequest
import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import app.domain.repository.CoroutineDispatchers

abstract class UnassignDeviceUseCase(
    coroutineContextProvider: CoroutineDispatchers
) : BackgroundExecuteUseCase<ModifyDeviceAssignmentRequest, Unit>(coroutineContextProvider)
