/*
 * Polls the repository's onboarding mode for the request every 30 seconds and reports each reading
 * through onResult. Each round reads only the first value of a freshly requested flow. The loop
 * never exits on its own, so executeContinuously returns only through cancellation or an
 * exception.
 */
package com.galdenix.wifi.domain.device.iot.onboarding.usecase

import app.domain.repository.CoroutineDispatchers
import device.domain.IxtaTraModeDomainModel
import repository.DeviceStateProvider
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first

class GetIxtaTraModeUseCaseImpl(
    coroutineContextProvider: CoroutineDispatchers,
    private val ixtaTraRepository: DeviceStateProvider
) : GetIxtaTraModeUseCase(
    coroutineContextProvider
) {

    override suspend fun executeContinuously(
        request: String,
        onResult: (IxtaTraModeDomainModel) -> Unit
    ) {
        coroutineScope {
            awaitAll(
                async {
                    // Polls the onboarding mode until the scope is cancelled
                    while (true) {
                        // first() suspends until one value arrives; if the flow completes empty,
                        // it throws and polling ends.
                        val ixtaTraMode = ixtaTraRepository.getIxtaTraMode(request).first()
                        onResult(ixtaTraMode)
                        delay(REFRESH_RATE_IN_MILIS)
                    }
                },
            )
        }
    }

    companion object {
        /**
         * Milliseconds, so 30000L is a 30-second wait between readings.
         */
        private const val REFRESH_RATE_IN_MILIS = 30000L
    }
}
