/*
 * Fetches ModifyNodesCapabilities from its repository on each request, ignores the Unit input and
 * returns the result unchanged through the inherited background execution.
 */
package com.galdenix.wifi.domain.node.usecase

import app.domain.repository.CoroutineDispatchers
import kotlinx.coroutines.CoroutineScope
import app.node.domain.ModifyNodesCapabilities
import app.remote.api.ModifyNodesCapabilitiesRepository

internal class GetModifyNodesCapabilitiesUseCaseImpl(
    private val modifyNodesCapabilitiesRepository: ModifyNodesCapabilitiesRepository,
    coroutineContextProvider: CoroutineDispatchers
) : GetModifyNodesCapabilitiesUseCase(
    coroutineContextProvider
) {
    override suspend fun executeInBackground(
        request: Unit,
        coroutineScope: CoroutineScope
    ): ModifyNodesCapabilities {
        // Nothing is cached, so every execution calls the repository again, and failures are not
        // caught here.
        return modifyNodesCapabilitiesRepository.getModifyNodesCapabilities()
    }

}
