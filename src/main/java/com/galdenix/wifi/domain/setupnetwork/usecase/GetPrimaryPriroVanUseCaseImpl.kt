/*
 * Implements the primary PriroVan lookup by returning
 * SecondaryWifiNetworkRepository.primarySecondaryNetworks() as is, with no input or change.
 */
package com.galdenix.wifi.domain.setupnetwork.usecase

import app.domain.repository.CoroutineDispatchers
import kotlinx.coroutines.CoroutineScope
import app.wifi.model.PrimarySecondaryNetworksDomainModel
import wifirepository.SecondaryWifiNetworkRepository

internal class GetPrimaryPriroVanUseCaseImpl(
    private val secondaryWifiNetworkRepository: SecondaryWifiNetworkRepository,
    coroutineContextProvider: CoroutineDispatchers
) : GetPrimaryPriroVanUseCase(
    coroutineContextProvider = coroutineContextProvider
) {

    override suspend fun executeInBackground(
        request: Unit, coroutineScope: CoroutineScope
    ): PrimarySecondaryNetworksDomainModel {
        // The Unit request and the coroutineScope are ignored, and repository failures are not
        // caught here.
        return secondaryWifiNetworkRepository.primarySecondaryNetworks()
    }
}
