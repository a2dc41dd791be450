/*
 * Declares the background use case contract that takes a network and access mode request and
 * returns the matching device list.
 */
package com.galdenix.wifi.domain.device.usecase

import app.device.models.DeviceDomainModel
import app.device.models.PredefinedGroupDevicesRequestDomainModel
import app.domain.repository.CoroutineDispatchers
import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase

abstract class GetPredefinedGroupDevicesUseCase(coroutineContextProvider: CoroutineDispatchers):
    BackgroundExecuteUseCase<PredefinedGroupDevicesRequestDomainModel, List<DeviceDomainModel>>(coroutineContextProvider = coroutineContextProvider)
