/*
 * Deletes a device by handing the request string to the device repository from the background
 * execution hook inherited from the base use case.
 */
package com.galdenix.wifi.domain.device.usecase

import app.domain.repository.CoroutineDispatchers
import app.network.access.DeviceRepository
import kotlinx.coroutines.CoroutineScope

class DeleteDeviceUseCaseImpl(
    coroutineContextProvider: CoroutineDispatchers,
    private val deviceRepository: DeviceRepository
) : DeleteDeviceUseCase(coroutineContextProvider = coroutineContextProvider) {
    override suspend fun executeInBackground(request: String, coroutineScope: CoroutineScope) {
        // The string is not checked here, so an empty or unknown value reaches the repository
        // unchanged.
        deviceRepository.deleteDevice(request)
    }
}
