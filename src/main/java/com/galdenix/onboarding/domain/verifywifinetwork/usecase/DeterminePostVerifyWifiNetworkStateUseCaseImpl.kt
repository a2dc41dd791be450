/*
 * Implements that verification use case by handing the decision straight to the repository. The
 * base class supplies the background execution, and the use case adds no logic of its own.
 */
package com.galdenix.onboarding.domain.verifywifinetwork.usecase

import app.domain.repository.CoroutineDispatchers
import kotlinx.coroutines.CoroutineScope
import verifywifirepository.DeterminePostVerifyWifiNetworkStateRepository
import verifystate.PostVerifyWifiNetworkState as DeterminePostVerifyWifiNetworkState

class DeterminePostVerifyWifiNetworkStateUseCaseImpl(
    private val determinePostVerifyWifiNetworkStateRepository: DeterminePostVerifyWifiNetworkStateRepository,
    coroutineContextProvider: CoroutineDispatchers
) : DeterminePostVerifyWifiNetworkStateUseCase(
    coroutineContextProvider
) {

    override suspend fun executeInBackground(
        request: Unit,
        coroutineScope: CoroutineScope
    ): DeterminePostVerifyWifiNetworkState {
        // The repository result is returned as is, with no mapping or caching, so every execution
        // asks the repository again.
        return determinePostVerifyWifiNetworkStateRepository.determinePostVerifyWifiNetworkState()
    }
}
