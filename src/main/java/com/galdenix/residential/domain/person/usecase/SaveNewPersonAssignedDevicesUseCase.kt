package com.galdenix.residential.domain.person.usecase

import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import app.domain.repository.CoroutineDispatchers
import person.domain.ModifyDeviceAssignmentRequest

/**
 * Use case abstraction for persisting modified device assignments for the
 * person being created.
 */
abstract class SaveNewPersonAssignedDevicesUseCase(
    coroutineContextProvider: CoroutineDispatchers
) : BackgroundExecuteUseCase<ModifyDeviceAssignmentRequest, Unit>(
    coroutineContextProvider = coroutineContextProvider
)
