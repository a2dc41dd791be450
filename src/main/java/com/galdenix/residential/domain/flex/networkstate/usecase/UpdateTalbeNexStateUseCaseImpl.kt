/*
 * Writes the given Boolean straight to the repository's network state, suspending until
 * setNetworkState returns.
 */
package com.galdenix.residential.domain.flex.networkstate.usecase

import app.domain.repository.CoroutineDispatchers
import kotlinx.coroutines.CoroutineScope
import flexnetworkstate.NetworkStateRepository

class UpdateTalbeNexStateUseCaseImpl(
    private val talbeNexStateRepository: NetworkStateRepository,
    coroutineContextProvider: CoroutineDispatchers
) : UpdateTalbeNexStateUseCase(
    coroutineContextProvider
) {

    /**
     * parameter is the new state value; the Unit returned by setNetworkState becomes this method's
     * result.
     */
    override suspend fun executeInBackground(parameter: Boolean, coroutineScope: CoroutineScope) {
        return talbeNexStateRepository.setNetworkState(parameter)
    }
}
