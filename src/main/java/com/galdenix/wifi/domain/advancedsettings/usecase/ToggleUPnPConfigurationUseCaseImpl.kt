/*
 * Implements the toggle by forwarding the Boolean request straight to
 * UpnpConfigurationRepository.setUpnpEnabled, with no checks or mapping.
 */
package com.galdenix.wifi.domain.advancedsettings.usecase

import app.domain.repository.CoroutineDispatchers
import kotlinx.coroutines.CoroutineScope
import repository.UpnpConfigurationRepository

class ToggleUPnPConfigurationUseCaseImpl(
    private val upnpConfigurationRepository: UpnpConfigurationRepository,
    coroutineContextProvider: CoroutineDispatchers
): ToggleUPnPConfigurationUseCase(
    coroutineContextProvider = coroutineContextProvider
) {
    override suspend fun executeInBackground(request: Boolean, scope: CoroutineScope) {
        // Exceptions from setUpnpEnabled are not caught here and propagate to whatever calls
        // executeInBackground.
        upnpConfigurationRepository.setUpnpEnabled(request)
    }
}
