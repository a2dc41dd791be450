/*
 * Declares a continuously running use case contract that takes no input and delivers successive
 * collections of assignable devices to a callback.
 */
package com.galdenix.wifi.domain.device.usecase

import app.device.models.AssignableDeviceDomainModel
import app.domain.repository.CoroutineDispatchers
import com.galdenix.common.domain.base.usecase.ContinuousExecuteUseCase

abstract class GetAssignableDevicesUseCase(
    coroutineContextProvider: CoroutineDispatchers
) : ContinuousExecuteUseCase<Unit, Collection<AssignableDeviceDomainModel>>(coroutineContextProvider = coroutineContextProvider)
