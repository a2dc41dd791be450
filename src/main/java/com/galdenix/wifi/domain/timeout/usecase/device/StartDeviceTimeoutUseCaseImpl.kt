/*
 * Starts a device timeout and streams its state. The DeviceTimeout request goes to the
 * repository's startTimeout flow, and StateCollector hands each emitted TimeoutSetting to the
 * callback.
 */
package com.galdenix.wifi.domain.timeout.usecase.device

import app.domain.repository.CoroutineDispatchers as CoroutineContextProvider
import kotlinx.coroutines.flow.FlowCollector
import repository.DeviceTimeoutRepository
import app.timeout2.DeviceTimeout as DeviceTimeoutDomainModel
import app.timeout2.TimeoutSetting as TimeoutSettingDomainModel

internal class StartDeviceTimeoutUseCaseImpl(
    private val deviceTimeoutRepository: DeviceTimeoutRepository,
    coroutineContextProvider: CoroutineContextProvider
) : StartDeviceTimeoutUseCase(coroutineContextProvider) {

    override suspend fun executeContinuously(
        request: DeviceTimeoutDomainModel,
        callback: (TimeoutSettingDomainModel) -> Unit
    ) {
        // The call suspends for the whole collection, so the callback may fire many times before
        // it returns, and cancelling the coroutine stops the updates.
        deviceTimeoutRepository.startTimeout(request).collect(
            StateCollector(
                callback
            )
        )
    }

    /**
     * Adapts the callback to FlowCollector, so each emitted value triggers exactly one callback
     * call.
     */
    private class StateCollector(
        private val callback: (TimeoutSettingDomainModel) -> Unit
    ) : FlowCollector<TimeoutSettingDomainModel> {
        override suspend fun emit(value: TimeoutSettingDomainModel) {
            callback.invoke(value)
        }
    }
}
