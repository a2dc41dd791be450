/*
 * Streams ring synchronization states to a callback on a ContinuousExecuteUseCase built with the
 * dispatcher provider. execute forwards to a private helper that collects the repository flow.
 */
package com.galdenix.personalwellbeing.domain.devicesynchronization.usecase

import app.domain.repository.CoroutineDispatchers as CoroutineContextProvider
import com.galdenix.common.domain.base.usecase.ContinuousExecuteUseCase
import com.galdenix.personalwellbeing.domain.devicesynchronization.model.RingDeviceSynchronizationState
import com.galdenix.personalwellbeing.domain.devicesynchronization.repository.RingDeviceSynchronizationRepository

class SynchronizeRingDeviceUseCaseImpl(
    private val ringDeviceSynchronizationRepository: RingDeviceSynchronizationRepository,
    coroutineContextProvider: CoroutineContextProvider
) : ContinuousExecuteUseCase(coroutineContextProvider), SynchronizeRingDeviceUseCase {
    override suspend fun execute(
        input: Unit,
        onSuccess: (RingDeviceSynchronizationState) -> Unit
    ) = executeInBackground(onSuccess)

    private suspend fun executeInBackground(onSuccess: (RingDeviceSynchronizationState) -> Unit) {
        // collect suspends until the flow completes or the coroutine is cancelled, so execute
        // keeps running while states arrive; onSuccess is called once per emitted state, in
        // emission order.
        ringDeviceSynchronizationRepository.ringDeviceSynchronizationFlow().collect {
            onSuccess(it)
        }
    }
}
