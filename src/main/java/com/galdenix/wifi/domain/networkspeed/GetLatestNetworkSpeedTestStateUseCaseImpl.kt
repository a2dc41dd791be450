/*
 * Streams the latest speed-test state from its repository to a callback supplied by the caller.
 */
package com.galdenix.wifi.domain.networkspeed

import app.domain.repository.CoroutineDispatchers
import app.internet.speed.NetworkSpeedSource
import speedtest.LatestNetworkSpeedTestStateRepository

class GetLatestNetworkSpeedTestStateUseCaseImpl(
    coroutineContextProvider: CoroutineDispatchers,
    private val latestNetworkSpeedTestStateRepository: LatestNetworkSpeedTestStateRepository
) : GetLatestNetworkSpeedTestStateUseCase(coroutineContextProvider) {

    override suspend fun executeContinuously(request: Unit, onStateChanged: (NetworkSpeedSource) -> Unit) {
        // collect suspends until the stream completes or the calling coroutine is cancelled,
        // passing each state to the callback in the order it is emitted.
        latestNetworkSpeedTestStateRepository.networkSpeedTestState().collect { state ->
            onStateChanged(state)
        }
    }
}
