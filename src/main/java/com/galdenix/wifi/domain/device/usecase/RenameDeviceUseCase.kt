/*
 * Declares the background use case contract that applies a device rename request and returns no
 * result.
 */
package com.galdenix.wifi.domain.device.usecase

import app.device.models.DeviceRenameDomainModel
import app.domain.repository.CoroutineDispatchers
import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase

abstract class RenameDeviceUseCase(coroutineContextProvider: CoroutineDispatchers): BackgroundExecuteUseCase<DeviceRenameDomainModel, Unit>(coroutineContextProvider)
