/*
 * Streams the connected devices of one node. The string request goes to the repository, the
 * returned flow is collected, and a FlowCollector forwards each emitted model to the onResult
 * callback. executeContinuously stays suspended until that flow completes or the coroutine is
 * cancelled.
 */
package com.galdenix.wifi.domain.node.usecase

import app.domain.repository.CoroutineDispatchers
import kotlinx.coroutines.flow.FlowCollector
import app.node.domain.NodeConnectedDevicesDomainModel
import app.remote.api.NodeConnectedDevicesRepository

internal class GetNodeConnectedDevicesUseCaseImpl(
    coroutineContextProvider: CoroutineDispatchers,
    private val nodeConnectedDevicesRepository: NodeConnectedDevicesRepository
) : GetNodeConnectedDevicesUseCase(coroutineContextProvider) {

    override suspend fun executeContinuously(
        request: String,
        onResult: (NodeConnectedDevicesDomainModel) -> Unit
    ) {
        nodeConnectedDevicesRepository.getNodeConnectedDevices(request)
            .collect(
                ConnectedDevicesCollector(
                    onResult = onResult
                )
            )
    }

    /**
     * Adapts FlowCollector to a plain callback and keeps no state, so it passes each value on
     * once, in emission order.
     */
    private class ConnectedDevicesCollector(
        private val onResult: (NodeConnectedDevicesDomainModel) -> Unit
    ) : FlowCollector<NodeConnectedDevicesDomainModel> {

        override suspend fun emit(value: NodeConnectedDevicesDomainModel) {
            onResult(value)
        }
    }
}
