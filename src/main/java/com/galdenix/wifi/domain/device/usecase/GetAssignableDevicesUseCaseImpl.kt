/*
 * Streams assignable devices from the repository's flow into a caller-supplied callback, calling
 * it once for each emitted collection.
 */
package com.galdenix.wifi.domain.device.usecase

import app.device.models.AssignableDeviceDomainModel
import app.domain.repository.CoroutineDispatchers
import app.network.access.AssignableDeviceRepository
import kotlinx.coroutines.flow.FlowCollector

internal class GetAssignableDevicesUseCaseImpl(
    private val assignableDeviceRepository: AssignableDeviceRepository,
    coroutineContextProvider: CoroutineDispatchers
) : GetAssignableDevicesUseCase(
    coroutineContextProvider = coroutineContextProvider
) {
    override suspend fun executeContinuously(
        request: Unit,
        callback: (Collection<AssignableDeviceDomainModel>) -> Unit
    ) {
        // collect suspends until the flow completes or the coroutine is cancelled, so this method
        // keeps running for as long as the repository keeps emitting.
        assignableDeviceRepository.assignableDevices().collect(AssignableDevicesCollector(callback))
    }

    /**
     * Adapts the plain callback to a FlowCollector, passing each emitted collection to the
     * callback unchanged inside emit.
     */
    private class AssignableDevicesCollector(
        private val callback: (Collection<AssignableDeviceDomainModel>) -> Unit
    ) : FlowCollector<Collection<AssignableDeviceDomainModel>> {
        override suspend fun emit(value: Collection<AssignableDeviceDomainModel>) {
            callback(value)
        }
    }
}
