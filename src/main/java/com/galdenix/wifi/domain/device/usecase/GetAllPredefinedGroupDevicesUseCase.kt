/*
 * Declares the background use case contract that maps a device access mode to the list of devices
 * the repository holds for it.
 */
package com.galdenix.wifi.domain.device.usecase

import app.device.models.DeviceDomainModel
import app.domain.repository.CoroutineDispatchers
import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase

abstract class GetAllPredefinedGroupDevicesUseCase(
    coroutineContextProvider: CoroutineDispatchers
) : BackgroundExecuteUseCase<DeviceDomainModel.AccessMode, List<DeviceDomainModel>>(
    coroutineContextProvider = coroutineContextProvider
)
