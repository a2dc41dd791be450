/*
 * Declares the base type for saving a new person's primary assigned device: a background use case
 * taking a ModifyPrimaryDeviceAssignmentRequest and returning Unit.
 */
package com.galdenix.residential.domain.person.usecase

import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import app.domain.repository.CoroutineDispatchers
import person.domain.ModifyPrimaryDeviceAssignmentRequest

abstract class SaveNewPersonPrimaryAssignedDeviceUseCase(
    coroutineContextProvider: CoroutineDispatchers
) : BackgroundExecuteUseCase<ModifyPrimaryDeviceAssignmentRequest, Unit>(coroutineContextProvider)
