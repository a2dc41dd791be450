package com.galdenix.wifi.domain.lte.usecase

import app.domain.repository.CoroutineDispatchers
import kotlinx.coroutines.CoroutineScope as d0_2
import devices3.LteDetailsRepository

internal class StartLteNetworkSpeedTestUseCaseImpl(
    coroutineContextProvider: CoroutineDispatchers,
    private val lteDetailsRepository: LteDetailsRepository,
) : StartLteNetworkSpeedTestUseCase(coroutineContextProvider) {

    override suspend fun executeInBackground(
        request: Unit,
        coroutineScope: d0_2,
    ) {
        // Only starts the test; results come through the speed test history use case.
        lteDetailsRepository.runSpeedCheck()
    }
}
