/*
 * Abstract background use case contract that takes a string naming the person to look up and
 * returns their assigned-devices model.
 */
package com.galdenix.wifi.domain.person.usecase

import app.domain.repository.CoroutineDispatchers
import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import person.domain.AssignedPrimaryDeviceDomainModel

abstract class GetAssignedPrimaryDeviceUseCase(coroutineContextProvider: CoroutineDispatchers) :
    BackgroundExecuteUseCase<String, AssignedPrimaryDeviceDomainModel>(coroutineContextProvider)
