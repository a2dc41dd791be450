/*
 * Loads the debug configuration by handing the call straight to a DebugConfigurationRepository and
 * returning its result unchanged.
 */
package com.galdenix.residential.domain.debug.usecase

import app.debug.config.ResidentialDebugConfigurationDomainModel
import app.domain.repository.CoroutineDispatchers
import debugrepository.DebugConfigurationRepository
import kotlinx.coroutines.CoroutineScope

class GetDebugConfigurationsUseCaseImpl(
    private val residentialDebugConfigurationRepository: DebugConfigurationRepository,
    coroutineContextProvider: CoroutineDispatchers
) : GetDebugConfigurationsUseCase(coroutineContextProvider) {

    /**
     * Both the Unit request and the given coroutineScope go unused, so the result depends only on
     * the repository.
     */
    override suspend fun executeInBackground(
        request: Unit,
        coroutineScope: CoroutineScope
    ): ResidentialDebugConfigurationDomainModel {
        // No exception from getConfiguration is caught here, so any failure reaches the caller.
        return residentialDebugConfigurationRepository.getConfiguration()
    }

}
