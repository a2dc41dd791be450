/*
 * Blocks devices by forwarding the request model to NetworkAccessRepository.blockDevices and
 * returning its response as is.
 */
package com.galdenix.wifi.domain.networkaccess.blockdevices

import app.domain.repository.CoroutineDispatchers
import devices2.BlockDevicesDomainModel
import devices2.DeviceAccessResponseDomainModel
import networkaccessrepository.NetworkAccessRepository
import kotlinx.coroutines.CoroutineScope

class BlockDevicesUseCaseImpl(
    private val networkAccessRepository: NetworkAccessRepository,
    coroutineContextProvider: CoroutineDispatchers
) : BlockDevicesUseCase(coroutineContextProvider) {

    override suspend fun executeInBackground(
        request: BlockDevicesDomainModel,
        coroutineScope: CoroutineScope
    ) : DeviceAccessResponseDomainModel {
        // The request is neither checked nor altered here, so the repository alone decides how to
        // treat its contents, and any exception it throws reaches the caller.
        return networkAccessRepository.blockDevices(request)
    }

}
