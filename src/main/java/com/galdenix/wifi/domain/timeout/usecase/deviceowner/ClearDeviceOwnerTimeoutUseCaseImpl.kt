/*
 * Clears the device owner timeout for the given person identity in the background by delegating to
 * the timeout repository.
 */
package com.galdenix.wifi.domain.timeout.usecase.deviceowner

import app.domain.repository.CoroutineDispatchers
import app.device.identity.Identity
import kotlinx.coroutines.CoroutineScope
import timeoutrepository.DeviceOwnerTimeoutRepository

internal class ClearDeviceOwnerTimeoutUseCaseImpl(
    private val deviceOwnerTimeoutRepository: DeviceOwnerTimeoutRepository,
    coroutineContextProvider: CoroutineDispatchers,
) : ClearDeviceOwnerTimeoutUseCase(coroutineContextProvider) {

    override suspend fun executeInBackground(
        request: Identity.PersonIdentity,
        coroutineScope: CoroutineScope
    ) {
        // The block body makes the result Unit whatever clear returns, and an exception from clear
        // propagates to the caller.
        deviceOwnerTimeoutRepository.clear(request)
    }
}
