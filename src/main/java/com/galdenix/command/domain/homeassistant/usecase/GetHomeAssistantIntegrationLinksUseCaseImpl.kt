/*
 * Implements the integration-links use case by collecting the repository's flow for the given
 * application state. Each emitted model is forwarded to the caller's callback through a small
 * FlowCollector, and executeContinuously suspends until that flow completes.
 */
package com.galdenix.command.domain.homeassistant.usecase

import app.domain.repository.CoroutineDispatchers
import homeassistant.model.HomeAssistantApplicationState
import homeassistant.model.HomeAssistantIntegrationLinksDomainModel
import homeassistantrepository.HomeAssistantIntegrationLinksRepository
import kotlinx.coroutines.flow.FlowCollector

class GetHomeAssistantIntegrationLinksUseCaseImpl(
    private val homeAssistantIntegrationLinksRepository: HomeAssistantIntegrationLinksRepository,
    coroutineContextProvider: CoroutineDispatchers
) : GetHomeAssistantIntegrationLinksUseCase(coroutineContextProvider) {

    override suspend fun executeContinuously(
        request: HomeAssistantApplicationState,
        onResult: (HomeAssistantIntegrationLinksDomainModel) -> Unit
    ) {
        // With HomeAssistantIntegrationLinksDataRepository's flow, which emits once, onResult runs
        // once per call. Exceptions from the flow propagate out of collect rather than through
        // onResult.
        return homeAssistantIntegrationLinksRepository.homeAssistantIntegrationLinks(
            homeAssistantApplication = request
        ).collect(IntegrationLinksCollector(onResult = onResult))
    }

    class IntegrationLinksCollector(
        private val onResult: (HomeAssistantIntegrationLinksDomainModel) -> Unit
    ) : FlowCollector<HomeAssistantIntegrationLinksDomainModel> {
        override suspend fun emit(value: HomeAssistantIntegrationLinksDomainModel) {
            onResult(value)
        }
    }
}
