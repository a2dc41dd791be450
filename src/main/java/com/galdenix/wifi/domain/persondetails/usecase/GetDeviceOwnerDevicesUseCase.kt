/*
 * Abstract background use case that turns an owner devices request into an OwnerDevicesModel; the
 * request type is imported under the alias OwnerDevicesRequest.
 */
package com.galdenix.wifi.domain.persondetails.usecase

import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import app.domain.repository.CoroutineDispatchers
import app.device.domain.OwnerDevicesModel
import app.device.domain.DeviceOwnerDevicesRequestDomainModel as OwnerDevicesRequest

abstract class GetDeviceOwnerDevicesUseCase(coroutineContextProvider: CoroutineDispatchers) :
    BackgroundExecuteUseCase<OwnerDevicesRequest, OwnerDevicesModel>(
        coroutineContextProvider = coroutineContextProvider
    )
