/*
 * Streams the location's device owners and their devices by collecting the repository's stream and
 * forwarding each emitted collection to the callback unchanged.
 */
package com.galdenix.wifi.domain.person.usecase

import app.domain.repository.CoroutineDispatchers
import personrepository.LocationDeviceOwnerDevicesRepository
import person.domain.DeviceOwnerWithDevices

class GetLocationDeviceOwnerDevicesUseCaseImpl(
    private val locationDeviceOwnerDevicesRepository: LocationDeviceOwnerDevicesRepository,
    coroutineContextProvider: CoroutineDispatchers
) : GetLocationDeviceOwnerDevicesUseCase(coroutineContextProvider) {

    override suspend fun executeContinuously(
        request: Unit, onResult: (Collection<DeviceOwnerWithDevices>) -> Unit
    ) {
        // This call stays suspended while it collects, so onResult can fire many times before the
        // method returns.
        locationDeviceOwnerDevicesRepository.getLocationDeviceOwnerDevices().collect {
            onResult(it)
        }
    }
}
