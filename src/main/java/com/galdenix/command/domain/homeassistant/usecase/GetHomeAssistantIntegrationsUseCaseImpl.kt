/*
 * Implements the integrations use case by collecting the repository's integrations flow and
 * handing each emitted list to onResult through IntegrationsCollector. The Unit request carries
 * nothing, and executeContinuously returns only once the flow completes.
 */
package com.galdenix.command.domain.homeassistant.usecase

import app.domain.repository.CoroutineDispatchers
import homeassistant.model.HomeAssistantIntegrationDomainModel
import homeassistantrepository.HomeAssistantRepository
import kotlinx.coroutines.flow.FlowCollector

class GetHomeAssistantIntegrationsUseCaseImpl(
    private val homeAssistantRepository: HomeAssistantRepository,
    coroutineContextProvider: CoroutineDispatchers
) : GetHomeAssistantIntegrationsUseCase(coroutineContextProvider) {

    override suspend fun executeContinuously(
        unit: Unit,
        onResult: (List<HomeAssistantIntegrationDomainModel>) -> Unit
    ) {
        // Errors from the remote fetch or the mapping surface here from collect rather than
        // through onResult.
        return homeAssistantRepository
            .homeAssistantIntegrations()
            .collect(IntegrationsCollector(onResult = onResult))
    }

    class IntegrationsCollector(
        private val onResult: (List<HomeAssistantIntegrationDomainModel>) -> Unit
    ) : FlowCollector<List<HomeAssistantIntegrationDomainModel>> {
        override suspend fun emit(value: List<HomeAssistantIntegrationDomainModel>) {
            onResult(value)
        }
    }
}
