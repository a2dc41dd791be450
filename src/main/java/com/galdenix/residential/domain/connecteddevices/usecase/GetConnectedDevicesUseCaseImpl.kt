/*
 * Forwards every connected-devices emission from the repository flow to the caller's callback. The
 * constructor takes the dispatchers first, unlike the sibling implementations, which matters for
 * positional construction.
 */
package com.galdenix.residential.domain.connecteddevices.usecase

import connecteddevices.domain.ConnectedDevicesDomainModel
import devicesrepository.ConnectedDevicesRepository
import app.domain.repository.CoroutineDispatchers
import kotlinx.coroutines.flow.collectLatest

class GetConnectedDevicesUseCaseImpl(
    coroutineContextProvider: CoroutineDispatchers,
    val connectedDevicesRepository: ConnectedDevicesRepository
) : GetConnectedDevicesUseCase(
    coroutineContextProvider
) {
    /**
     * Suspends for as long as the flow keeps emitting, ending only when it completes, fails or the
     * calling coroutine is cancelled.
     */
    override suspend fun executeContinuously(
        input: Unit,
        resultCallback: (ConnectedDevicesDomainModel) -> Unit
    ) =
        connectedDevicesRepository.observeConnectedDevices().collectLatest {
            // collectLatest cancels an older value's handler when a newer one arrives. Because
            // resultCallback does not suspend, a started call still runs to completion.
            resultCallback.invoke(it)
        }

}
