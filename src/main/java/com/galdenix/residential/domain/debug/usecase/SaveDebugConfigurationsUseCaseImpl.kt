/*
 * Stores a debug configuration by passing the request unchanged to the same kind of repository
 * that the loading use case reads from.
 */
package com.galdenix.residential.domain.debug.usecase

import app.debug.config.ResidentialDebugConfigurationDomainModel
import app.domain.repository.CoroutineDispatchers
import debugrepository.DebugConfigurationRepository
import kotlinx.coroutines.CoroutineScope

class SaveDebugConfigurationsUseCaseImpl(
    private val residentialDebugConfigurationRepository: DebugConfigurationRepository,
    coroutineContextProvider: CoroutineDispatchers
) : SaveDebugConfigurationsUseCase(coroutineContextProvider) {

    /**
     * The coroutineScope is unused, and nothing is returned once the repository call finishes.
     */
    override suspend fun executeInBackground(
        request: ResidentialDebugConfigurationDomainModel,
        coroutineScope: CoroutineScope
    ) {
        // No validation or catching happens here, so the repository's behaviour on a failing save
        // reaches the caller directly.
        residentialDebugConfigurationRepository.saveConfiguration(request)
    }
}
