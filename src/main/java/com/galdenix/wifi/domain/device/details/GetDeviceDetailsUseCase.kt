/*
 * Declares a continuous use case taking a String and streaming DeviceDetails; the implementation
 * treats that String as a MAC address.
 */
package com.galdenix.wifi.domain.device.details

import com.galdenix.common.domain.base.usecase.ContinuousExecuteUseCase
import app.device.details.DeviceDetails
import app.domain.repository.CoroutineDispatchers

abstract class GetDeviceDetailsUseCase(coroutineContextProvider: CoroutineDispatchers) :
    ContinuousExecuteUseCase<String, DeviceDetails>(coroutineContextProvider)
