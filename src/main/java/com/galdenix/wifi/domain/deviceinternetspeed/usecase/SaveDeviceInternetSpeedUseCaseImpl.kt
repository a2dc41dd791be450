/*
 * Stores a speed test outcome by assigning it to the injected ValueHolder's value property, which
 * replaces any earlier outcome. GetDeviceInternetSpeedUseCaseImpl reads that same property back.
 */
package com.galdenix.wifi.domain.deviceinternetspeed.usecase

import app.link.ValueHolder
import app.domain.repository.CoroutineDispatchers
import kotlinx.coroutines.CoroutineScope
import speedtest.model.SpeedTestOutcome

internal class SaveDeviceInternetSpeedUseCaseImpl(
    private val deviceInternetSpeedTestRepository: ValueHolder,
    coroutineContextProvider: CoroutineDispatchers
) : SaveDeviceInternetSpeedUseCase(coroutineContextProvider) {

    override suspend fun executeInBackground(
        request: SpeedTestOutcome,
        coroutineScope: CoroutineScope
    ) {
        deviceInternetSpeedTestRepository.value = request
    }
}
