/*
 * Abstract continuous use case contract that takes no input and delivers collections of device
 * owners, each paired with their devices.
 */
package com.galdenix.wifi.domain.person.usecase

import app.domain.repository.CoroutineDispatchers
import com.galdenix.common.domain.base.usecase.ContinuousExecuteUseCase
import person.domain.DeviceOwnerWithDevices

abstract class GetLocationDeviceOwnerDevicesUseCase(coroutineContextProvider: CoroutineDispatchers) :
    ContinuousExecuteUseCase<Unit, Collection<DeviceOwnerWithDevices>>(coroutineContextProvider)
