/*
 * Clears a device timeout by passing the String request straight to the device timeout repository
 * within the base use case's background execution.
 */
package com.galdenix.wifi.domain.timeout.usecase.device

import app.domain.repository.CoroutineDispatchers as CoroutineContextProvider
import repository.DeviceTimeoutRepository
import kotlinx.coroutines.CoroutineScope

internal class ClearDeviceTimeoutUseCaseImpl(
    private val deviceTimeoutRepository: DeviceTimeoutRepository,
    coroutineContextProvider: CoroutineContextProvider
) : ClearDeviceTimeoutUseCase(coroutineContextProvider) {

    override suspend fun executeInBackground(
        request: String,
        coroutineScope: CoroutineScope
    ) {
        // This is a block body, so any value clearTimeout returns is dropped and the use case
        // yields Unit.
        deviceTimeoutRepository.clearTimeout(request)
    }

}
