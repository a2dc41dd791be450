/*
 * Streams the repository's connected-device collections to the caller, calling the callback once
 * per value while the flow stays active.
 */
package com.galdenix.residential.domain.flex.connecteddevices.usecase

import app.domain.repository.CoroutineDispatchers
import drasano.FlexConnectedDeviceDomainModel
import flexdevicerepository.ConnectedDeviceRepository

class GetFlexConnectedDevicesUseCaseImpl(
    private val flexConnectedDeviceRepository: ConnectedDeviceRepository,
    coroutineContextProvider: CoroutineDispatchers
) : GetFlexConnectedDevicesUseCase(coroutineContextProvider) {

    override suspend fun executeContinuously(
        input: Unit,
        resultCallback: (Collection<FlexConnectedDeviceDomainModel>) -> Unit
    ) {
        // Plain collect handles one value at a time, so a slow callback delays the next value and
        // this collector drops none itself.
        flexConnectedDeviceRepository.connectedDevices().collect {
            resultCallback(it)
        }
    }
}
