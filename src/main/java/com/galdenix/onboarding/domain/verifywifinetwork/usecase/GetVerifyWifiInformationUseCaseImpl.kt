/*
 * Supplies the Wi-Fi verification information state by reading it from a cloud configuration
 * provider and passing the value through unchanged.
 */
package com.galdenix.onboarding.domain.verifywifinetwork.usecase

import app.domain.repository.CoroutineDispatchers
import kotlinx.coroutines.CoroutineScope
import ui.information.InformationState
import informationsource.CloudConfigProvider

class GetVerifyWifiInformationUseCaseImpl(
    private val verifyWifiNetworkRepository: CloudConfigProvider,
    coroutineContextProvider: CoroutineDispatchers
) : GetVerifyWifiInformationUseCase(
    coroutineContextProvider
) {

    override suspend fun executeInBackground(
        request: Unit,
        coroutineScope: CoroutineScope
    ): InformationState {
        // The property is read at each execution, so every run sees the provider's current state.
        return verifyWifiNetworkRepository.state
    }
}
