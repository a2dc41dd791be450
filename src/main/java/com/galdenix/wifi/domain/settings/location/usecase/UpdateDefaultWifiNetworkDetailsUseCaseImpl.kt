/*
 * Implements the default-network update by handing the SetupWifiRequestDomainModel straight to
 * WifiNetworkRepository.updateNetwork, with no checks or changes of its own.
 */
package com.galdenix.wifi.domain.settings.location.usecase

import app.domain.repository.CoroutineDispatchers
import kotlinx.coroutines.CoroutineScope
import app.wifi.model2.SetupWifiRequestDomainModel
import wifirepository.WifiNetworkRepository

internal class UpdateDefaultWifiNetworkDetailsUseCaseImpl(
    private val wifiNetworkRepository: WifiNetworkRepository,
    coroutineContextProvider: CoroutineDispatchers
) : UpdateDefaultWifiNetworkDetailsUseCase(coroutineContextProvider) {
    override suspend fun executeInBackground(
        request: SetupWifiRequestDomainModel, coroutineScope: CoroutineScope
    ) {
        // The repository call is the only step; its exceptions are not caught here, and the
        // coroutineScope argument goes unused.
        wifiNetworkRepository.updateNetwork(request)
    }
}
