/*
 * Watches a device's timeout setting by collecting the repository flow for the String request.
 * Each emitted TimeoutSetting reaches the caller's callback through StateCollector.
 */
package com.galdenix.wifi.domain.timeout.usecase.device

import app.domain.repository.CoroutineDispatchers as CoroutineContextProvider
import kotlinx.coroutines.flow.FlowCollector
import repository.DeviceTimeoutRepository
import app.timeout2.TimeoutSetting as TimeoutSettingDomainModel

internal class GetDeviceTimeoutUseCaseImpl(
    private val deviceTimeoutRepository: DeviceTimeoutRepository,
    coroutineContextProvider: CoroutineContextProvider
) : GetDeviceTimeoutUseCase(coroutineContextProvider) {

    override suspend fun executeContinuously(
        request: String,
        callback: (TimeoutSettingDomainModel) -> Unit
    ) {
        // collect suspends until the flow ends or the coroutine is cancelled, so this method does
        // not return while updates keep arriving.
        deviceTimeoutRepository.getTimeout(request).collect(
            StateCollector(
                callback
            )
        )
    }

    /**
     * Adapts the callback to FlowCollector, calling it once per emitted value in emission order.
     */
    private class StateCollector(
        private val callback: (TimeoutSettingDomainModel) -> Unit
    ) : FlowCollector<TimeoutSettingDomainModel> {
        override suspend fun emit(value: TimeoutSettingDomainModel) {
            callback.invoke(value)
        }
    }
}
