/*
 * Fetches a single device from the repository, treating the request string as the device's MAC
 * address.
 */
package com.galdenix.wifi.domain.device.usecase

import app.device.models.DeviceDomainModel
import app.domain.repository.CoroutineDispatchers
import app.network.access.DeviceRepository
import kotlinx.coroutines.CoroutineScope

class GetDeviceUseCaseImpl(
    private val deviceRepository: DeviceRepository,
    coroutineContextProvider: CoroutineDispatchers
) : GetDeviceUseCase(coroutineContextProvider = coroutineContextProvider) {
    override suspend fun executeInBackground(request: String, coroutineScope: CoroutineScope): DeviceDomainModel {
        // The return type is non-null, so this method never yields null; an unknown address is
        // handled by the repository.
        return deviceRepository.getDevice(macAddress = request)
    }
}
