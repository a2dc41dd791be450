/*
 * Declares the background use case that applies a device owner timeout change request and returns
 * the resulting TimeoutDuration, using a shorter alias for the request type.
 */
package com.galdenix.wifi.domain.timeout.usecase.deviceowner

import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import app.domain.repository.CoroutineDispatchers
import app.timeout.model.DeviceOwnerModifyTimeoutRequestDomainModel as DeviceOwnerModifyTimeoutRequest
import app.timeout.model.TimeoutDuration

abstract class ModifyDeviceOwnerTimeoutUseCase(
    coroutineContextProvider: CoroutineDispatchers
) : BackgroundExecuteUseCase<DeviceOwnerModifyTimeoutRequest, TimeoutDuration>(coroutineContextProvider)
