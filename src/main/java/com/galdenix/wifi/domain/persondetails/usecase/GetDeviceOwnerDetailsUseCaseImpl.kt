/*
 * Streams owner device status for a person: it collects the repository's flow and forwards every
 * emitted status, unchanged, to the caller's onResult callback.
 */
package com.galdenix.wifi.domain.persondetails.usecase

import app.domain.repository.CoroutineDispatchers
import app.device.identity.Identity
import kotlinx.coroutines.flow.FlowCollector
import app.device.domain.OwnerDeviceStatus
import app.repository2.DeviceOwnerDetailsRepository

class GetDeviceOwnerDetailsUseCaseImpl(
    private val deviceOwnerDetailsRepository: DeviceOwnerDetailsRepository,
    coroutineContextProvider: CoroutineDispatchers
) : GetDeviceOwnerDetailsUseCase(coroutineContextProvider = coroutineContextProvider) {
    override suspend fun executeContinuously(
        request: Identity.PersonIdentity,
        onResult: (OwnerDeviceStatus) -> Unit
    ) {
        // collect suspends until the repository flow completes or is cancelled, so this method
        // returns only when that stream ends.
        deviceOwnerDetailsRepository.fetch(
            request
        ).collect(DeviceOwnerDetailsCallback(onResult))
    }

    /**
     * Adapter from the callback to a FlowCollector, with no filtering or buffering.
     */
    private class DeviceOwnerDetailsCallback(
        private val onResult: (OwnerDeviceStatus) -> Unit
    ) : FlowCollector<OwnerDeviceStatus> {
        override suspend fun emit(value: OwnerDeviceStatus) {
            onResult(value)
        }
    }
}
