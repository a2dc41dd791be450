/*
 * Returns the SpeedTestOutcome currently held in the injected ValueHolder's value property, which
 * is the property that SaveDeviceInternetSpeedUseCaseImpl assigns. No test is run here; the held
 * result is only read back.
 */
package com.galdenix.wifi.domain.deviceinternetspeed.usecase

import app.link.ValueHolder
import app.domain.repository.CoroutineDispatchers
import kotlinx.coroutines.CoroutineScope
import speedtest.model.SpeedTestOutcome

internal class GetDeviceInternetSpeedUseCaseImpl(
    private val deviceInternetSpeedTestRepository: ValueHolder,
    coroutineContextProvider: CoroutineDispatchers
) : GetDeviceInternetSpeedUseCase(coroutineContextProvider) {

    override suspend fun executeInBackground(
        request: Unit,
        coroutineScope: CoroutineScope
    ): SpeedTestOutcome {
        return deviceInternetSpeedTestRepository.value
    }
}
