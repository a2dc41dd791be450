package com.galdenix.residential.domain.person.usecase

import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import app.domain.repository.CoroutineDispatchers
import person.domain.UpdateDeviceAssignmentRequest

/**
 * Use case abstraction for retrieving the currently assigned devices for the
 * person being created.
 */
abstract class GetNewPersonAssignedDevicesUseCase(
    coroutineContextProvider: CoroutineDispatchers
) : BackgroundExecuteUseCase<Unit, UpdateDeviceAssignmentRequest>(
    coroutineContextProvider = coroutineContextProvider
)
