/*
 * Streams LTE speed-test history for a request, passing each value the LTE details repository
 * emits to the caller's callback.
 */
package com.galdenix.wifi.domain.lte.usecase

import app.domain.repository.CoroutineDispatchers
import network.domain.LteNetworkSpeedHistoryDomainModel
import network.domain.NetworkSpeedHistoryRequest
import devices3.LteDetailsRepository

internal class GetLteSpeedTestHistoryUseCaseImpl(
    coroutineContextProvider: CoroutineDispatchers,
    private val lteDetailsRepository: LteDetailsRepository,
) : GetLteSpeedTestHistoryUseCase(coroutineContextProvider) {

    override suspend fun executeContinuously(
        request: NetworkSpeedHistoryRequest,
        onResult: (LteNetworkSpeedHistoryDomainModel) -> Unit,
    ) {
        // This suspends until the stream completes or the calling coroutine is cancelled, and
        // calls onResult once per emission, in order.
        lteDetailsRepository.networkSpeedHistory(request).collect {
            onResult(it)
        }
    }
}
