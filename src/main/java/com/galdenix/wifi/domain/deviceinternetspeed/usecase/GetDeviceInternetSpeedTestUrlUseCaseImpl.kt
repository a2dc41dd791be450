/*
 * Yields the speed test URL by reading the name property of the injected Named dependency; the
 * Unit request and the coroutine scope play no part in the result.
 */
package com.galdenix.wifi.domain.deviceinternetspeed.usecase

import app.link.Named
import app.domain.repository.CoroutineDispatchers
import kotlinx.coroutines.CoroutineScope

internal class GetDeviceInternetSpeedTestUrlUseCaseImpl(
    private val deviceInternetSpeedTestUrlRepository: Named,
    coroutineContextProvider: CoroutineDispatchers
) : GetDeviceInternetSpeedTestUrlUseCase(coroutineContextProvider) {

    override suspend fun executeInBackground(
        request: Unit,
        coroutineScope: CoroutineScope
    ): String {
        return deviceInternetSpeedTestUrlRepository.name
    }
}
