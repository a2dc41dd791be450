/*
 * Implements captive portal setup by handing the request to
 * SecondaryWifiNetworkRepository.createOrUpdateCaptivePortalNetwork and returning its result
 * unchanged.
 */
package com.galdenix.wifi.domain.setupnetwork.usecase

import app.domain.repository.CoroutineDispatchers
import kotlinx.coroutines.CoroutineScope
import app.wifi.model2.SetupCaptivePortalNetworkRequestDomainModel
import app.wifi.model2.SetupCaptivePortalNetworkResult
import wifirepository.SecondaryWifiNetworkRepository

internal class SetupCaptivePortalNetworkUseCaseImpl(
    private val secondaryWifiNetworkRepository: SecondaryWifiNetworkRepository,
    coroutineContextProvider: CoroutineDispatchers
) : SetupCaptivePortalNetworkUseCase(
    coroutineContextProvider = coroutineContextProvider
) {

    /**
     * This is an expression body with no branching: the repository decides whether to create or
     * update, and any failure from it propagates out.
     */
    override suspend fun executeInBackground(
        request: SetupCaptivePortalNetworkRequestDomainModel, coroutineScope: CoroutineScope
    ): SetupCaptivePortalNetworkResult = secondaryWifiNetworkRepository.createOrUpdateCaptivePortalNetwork(
        request = request
    )

}
