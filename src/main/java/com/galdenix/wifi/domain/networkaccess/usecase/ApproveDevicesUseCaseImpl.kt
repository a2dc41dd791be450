/*
 * Approves devices by forwarding the request to NetworkAccessRepository.approveDevices and
 * returning its response unchanged.
 */
package com.galdenix.wifi.domain.networkaccess.usecase

import app.domain.repository.CoroutineDispatchers
import devices2.ApproveDevicesRequestDomainModel
import devices2.DeviceAccessResponseDomainModel
import networkaccessrepository.NetworkAccessRepository
import kotlinx.coroutines.CoroutineScope

class ApproveDevicesUseCaseImpl(
    private val repository: NetworkAccessRepository,
    coroutineContextProvider: CoroutineDispatchers
) : ApproveDevicesUseCase(coroutineContextProvider) {

    override suspend fun executeInBackground(
        request: ApproveDevicesRequestDomainModel,
        coroutineScope: CoroutineScope
    ) : DeviceAccessResponseDomainModel {
        // Nothing is validated before this call, so the repository decides how to handle the
        // request, and its exceptions propagate to the caller.
        return repository.approveDevices(request)
    }

}
