/*
 * Triggers an LTE speed check on the LTE details repository and returns nothing.
 */
package com.galdenix.wifi.domain.lte.usecase

import app.domain.repository.CoroutineDispatchers
import kotlinx.coroutines.CoroutineScope
import devices3.LteDetailsRepository

internal class StartLteNetworkSpeedTestUseCaseImpl(
    coroutineContextProvider: CoroutineDispatchers,
    private val lteDetailsRepository: LteDetailsRepository,
) : StartLteNetworkSpeedTestUseCase(coroutineContextProvider) {

    override suspend fun executeInBackground(
        request: Unit,
        coroutineScope: CoroutineScope,
    ) {
        // Any return value of runSpeedCheck is discarded, and an exception it throws reaches the
        // caller; request and scope go unused.
        lteDetailsRepository.runSpeedCheck()
    }
}
