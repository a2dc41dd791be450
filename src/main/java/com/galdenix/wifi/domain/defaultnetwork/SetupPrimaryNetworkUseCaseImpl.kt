/*
 * Sets up the primary network with a single repository call that creates or updates it from the
 * request, then maps the call's result onto a setup state. A Success result becomes
 * SetupDefaultNetworkState.Success, and a Skipped result becomes Finish.
 */
package com.galdenix.wifi.domain.defaultnetwork

import app.domain.repository.CoroutineDispatchers
import kotlinx.coroutines.CoroutineScope
import defaultnetwork.SetupDefaultNetworkState
import networksetup.NetworkSetupResult
import wifirepository.WifiNetworkRepository
import app.wifi.model2.SetupWifiRequestDomainModel

class SetupPrimaryNetworkUseCaseImpl(
    private val wifiNetworkRepository: WifiNetworkRepository,
    coroutineContextProvider: CoroutineDispatchers,
) : SetupPrimaryNetworkUseCase(coroutineContextProvider = coroutineContextProvider) {

    /**
     * The when has no else branch, so a new NetworkSetupResult case stops compiling until it is
     * mapped here.
     */
    override suspend fun executeInBackground(
        request: SetupWifiRequestDomainModel,
        coroutineScope: CoroutineScope,
    ): SetupDefaultNetworkState =
        when (wifiNetworkRepository.createOrUpdatePrimaryNetwork(networkModel = request)) {
            NetworkSetupResult.Success -> SetupDefaultNetworkState.Success
            // A skipped setup maps to Finish instead of Success.
            NetworkSetupResult.Skipped -> SetupDefaultNetworkState.Finish
        }
}
