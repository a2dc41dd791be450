/*
 * Starts a device owner timeout in the background by handing the TimeoutSetting to the timeout
 * repository's start method and returning its result.
 */
package com.galdenix.wifi.domain.timeout.usecase.deviceowner

import app.domain.repository.CoroutineDispatchers
import kotlinx.coroutines.CoroutineScope
import app.timeout.model.TimeoutSetting
import timeoutrepository.DeviceOwnerTimeoutRepository

internal class StartDeviceOwnerTimeoutUseCaseImpl(
    private val deviceOwnerTimeoutRepository: DeviceOwnerTimeoutRepository,
    coroutineContextProvider: CoroutineDispatchers,
) : StartDeviceOwnerTimeoutUseCase(coroutineContextProvider) {

    /**
     * The setting goes to start unchanged, and the returned TimeoutDuration is the repository's
     * own value.
     */
    override suspend fun executeInBackground(
        request: TimeoutSetting,
        coroutineScope: CoroutineScope
    ) = deviceOwnerTimeoutRepository.start(request)
}
