/*
 * Applies a device owner timeout change in the background by passing the request to the timeout
 * repository's modify method and returning its TimeoutDuration.
 */
package com.galdenix.wifi.domain.timeout.usecase.deviceowner

import app.domain.repository.CoroutineDispatchers
import kotlinx.coroutines.CoroutineScope
import app.timeout.model.DeviceOwnerModifyTimeoutRequestDomainModel as DeviceOwnerModifyTimeoutRequest
import timeoutrepository.DeviceOwnerTimeoutRepository

internal class ModifyDeviceOwnerTimeoutUseCaseImpl(
    private val deviceOwnerTimeoutRepository: DeviceOwnerTimeoutRepository,
    coroutineContextProvider: CoroutineDispatchers,
) : ModifyDeviceOwnerTimeoutUseCase(coroutineContextProvider) {

    /**
     * The request is passed through unchanged, and anything modify throws propagates out of this
     * method.
     */
    override suspend fun executeInBackground(
        request: DeviceOwnerModifyTimeoutRequest,
        coroutineScope: CoroutineScope
    ) = deviceOwnerTimeoutRepository.modify(request)
}
