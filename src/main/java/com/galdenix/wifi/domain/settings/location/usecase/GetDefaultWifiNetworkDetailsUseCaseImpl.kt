/*
 * Passes each network-details value from the repository's default primary network stream to the
 * caller's callback unchanged.
 */
package com.galdenix.wifi.domain.settings.location.usecase

import app.domain.repository.CoroutineDispatchers
import wifi.network.NetworkDetailsDomainModel
import wifirepository.WifiNetworkRepository

class GetDefaultWifiNetworkDetailsUseCaseImpl(
    private val wifiNetworkRepository: WifiNetworkRepository,
    coroutineContextProvider: CoroutineDispatchers,
) : GetDefaultWifiNetworkDetailsUseCase(coroutineContextProvider) {
    override suspend fun executeContinuously(
        request: Unit,
        onResult: (NetworkDetailsDomainModel) -> Unit,
    ) {
        // collect suspends until the stream ends, so this call keeps running for as long as values
        // keep coming.
        wifiNetworkRepository.defaultPrimaryNetwork().collect {
            onResult(it)
        }
    }
}
