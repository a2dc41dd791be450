/*
 * Streams details for one device by collecting the repository flow for the given MAC address and
 * passing each emitted DeviceDetails to the callback.
 */
package com.galdenix.wifi.domain.device.details

import app.device.details.DeviceDetails
import app.network.access.DeviceDetailsRepository
import app.domain.repository.CoroutineDispatchers

class GetDeviceDetailsUseCaseImpl(
    private val deviceDetailsRepository: DeviceDetailsRepository,
    coroutineContextProvider: CoroutineDispatchers
) : GetDeviceDetailsUseCase(coroutineContextProvider = coroutineContextProvider) {

    override suspend fun executeContinuously(input: String, resultCallback: (DeviceDetails) -> Unit) {
        // Runs until the flow completes or the calling coroutine is cancelled.
        deviceDetailsRepository.getDeviceDetails(macAddress = input).collect { deviceDetails ->
            resultCallback(deviceDetails)
        }
    }
}
