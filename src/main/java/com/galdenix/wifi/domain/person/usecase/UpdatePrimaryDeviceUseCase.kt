/*
 * Declares the contract for changing which device is the primary one: an assignment request goes
 * in and Unit comes out.
 */
package com.galdenix.wifi.domain.person.usecase

import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import app.domain.repository.CoroutineDispatchers
import person.domain.ModifyPrimaryDeviceAssignmentRequest

abstract class UpdatePrimaryDeviceUseCase(coroutineContextProvider: CoroutineDispatchers) : BackgroundExecuteUseCase<ModifyPrimaryDeviceAssignmentRequest, Unit>(coroutineContextProvider)
