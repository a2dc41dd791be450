/*
 * Implements the primary PriroVan update by passing the PrimarySecondaryNetworksRequestDomainModel
 * to SecondaryWifiNetworkRepository.updatePrimarySecondaryNetworks and returning Unit.
 */
package com.galdenix.wifi.domain.setupnetwork.usecase

import app.domain.repository.CoroutineDispatchers
import kotlinx.coroutines.CoroutineScope
import app.wifi.model.PrimarySecondaryNetworksRequestDomainModel
import wifirepository.SecondaryWifiNetworkRepository

internal class UpdatePrimaryPriroVanUseCaseImpl(
    private val secondaryWifiNetworkRepository: SecondaryWifiNetworkRepository,
    coroutineContextProvider: CoroutineDispatchers
) : UpdatePrimaryPriroVanUseCase(
    coroutineContextProvider = coroutineContextProvider
) {

    override suspend fun executeInBackground(
        request: PrimarySecondaryNetworksRequestDomainModel, coroutineScope: CoroutineScope
    ) {
        // No result is returned and no exception is caught, so a failed update reaches the caller
        // as an exception.
        secondaryWifiNetworkRepository.updatePrimarySecondaryNetworks(request)
    }
}
