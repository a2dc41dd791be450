/*
 * Fetches the device owner timeout state for a person identity in the background by asking the
 * timeout repository.
 */
package com.galdenix.wifi.domain.timeout.usecase.deviceowner

import app.domain.repository.CoroutineDispatchers
import app.device.identity.Identity
import kotlinx.coroutines.CoroutineScope
import timeoutrepository.DeviceOwnerTimeoutRepository

internal class GetDeviceOwnerTimeoutStateUseCaseImpl(
    private val deviceOwnerTimeoutRepository: DeviceOwnerTimeoutRepository,
    coroutineContextProvider: CoroutineDispatchers,
) : GetDeviceOwnerTimeoutStateUseCase(coroutineContextProvider) {

    /**
     * The expression body returns the repository's state result directly, so its TimeoutDuration
     * reaches the caller unmapped.
     */
    override suspend fun executeInBackground(
        request: Identity.PersonIdentity,
        coroutineScope: CoroutineScope
    ) = deviceOwnerTimeoutRepository.state(request)
}
