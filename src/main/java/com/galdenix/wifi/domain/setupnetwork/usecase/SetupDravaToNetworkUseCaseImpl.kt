/*
 * Implements the Drava setup by sending the SetupWifiRequestDomainModel to
 * SecondaryWifiNetworkRepository.createOrUpdatePriroVan and returning that repository's
 * SetupDravaToNetworkResult.
 */
package com.galdenix.wifi.domain.setupnetwork.usecase

import app.domain.repository.CoroutineDispatchers
import kotlinx.coroutines.CoroutineScope
import app.wifi.model2.SetupDravaToNetworkResult
import app.wifi.model2.SetupWifiRequestDomainModel
import wifirepository.SecondaryWifiNetworkRepository

internal class SetupDravaToNetworkUseCaseImpl(
    private val secondaryWifiNetworkRepository: SecondaryWifiNetworkRepository,
    coroutineContextProvider: CoroutineDispatchers
) : SetupDravaToNetworkUseCase(
    coroutineContextProvider = coroutineContextProvider
) {

    override suspend fun executeInBackground(
        request: SetupWifiRequestDomainModel,
        coroutineScope: CoroutineScope
    ): SetupDravaToNetworkResult {
        // The repository call is the only step: the create-or-update choice is made there, and the
        // coroutineScope is unused.
        return secondaryWifiNetworkRepository.createOrUpdatePriroVan(request)
    }

}
