/*
 * Declares the background use case contract that looks up one device by a string key and returns
 * its domain model.
 */
package com.galdenix.wifi.domain.device.usecase

import app.device.models.DeviceDomainModel
import app.domain.repository.CoroutineDispatchers
import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase

abstract class GetDeviceUseCase(coroutineContextProvider: CoroutineDispatchers): BackgroundExecuteUseCase<String, DeviceDomainModel>(coroutineContextProvider)
