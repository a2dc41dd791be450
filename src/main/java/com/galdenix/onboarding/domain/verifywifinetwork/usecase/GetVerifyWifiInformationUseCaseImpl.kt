package com.galdenix.onboarding.domain.verifywifinetwork.usecase

import app.domain.repository.CoroutineDispatchers
import kotlinx.coroutines.CoroutineScope as d0_2
import ui.information.InformationState
import informationsource.CloudConfigProvider

/**
 * The dependency is a CloudConfigProvider despite its repository name, so this information is read
 * from that config source.
 */
class GetVerifyWifiInformationUseCaseImpl(
    private val verifyWifiNetworkRepository: CloudConfigProvider,
    coroutineContextProvider: CoroutineDispatchers
) : GetVerifyWifiInformationUseCase(
    coroutineContextProvider
) {

    override suspend fun executeInBackground(
        request: Unit,
        coroutineScope: d0_2
    ): InformationState {
        // Returns what the provider gives unchanged; the scope argument is unused.
        return verifyWifiNetworkRepository.state
    }
}
