/*
 * Starts a network speed test by asking the speed repository to begin one each time the use case
 * runs.
 */
package com.galdenix.wifi.domain.home.usecase

import app.domain.repository.CoroutineDispatchers
import kotlinx.coroutines.CoroutineScope
import networkspeed.NetworkSpeedRepository

class StartNetworkSpeedTestUseCaseImpl(
    private val networkSpeedRepository: NetworkSpeedRepository,
    coroutineContextProvider: CoroutineDispatchers,
) : StartNetworkSpeedTestUseCase(coroutineContextProvider) {
    /**
     * Completes when the repository call returns, and any exception that call throws propagates
     * out of this method unchanged.
     */
    override suspend fun executeInBackground(request: Unit, coroutineScope: CoroutineScope) {
        networkSpeedRepository.startNetworkSpeedTest()
    }
}
