/*
 * Adapts flow collection to a plain callback: each ServiceState emitted is handed to the callback
 * unchanged.
 */
package com.galdenix.onboarding.domain.cellular.usecase

import network.ServiceState
import kotlinx.coroutines.flow.FlowCollector

internal class ConnectionStateCollector(
    private val callback: (ServiceState) -> Unit
) : FlowCollector<ServiceState> {
    override suspend fun emit(value: ServiceState) = callback(value)
}
