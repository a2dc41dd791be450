/*
 * Builds the domain integration-links model by combining the caller's application state with links
 * fetched from the data source. The state is mapped to its data form, then the links are fetched,
 * and the pair is handed to the entity mapper. The mapper's result is emitted exactly once from a
 * cold flow, so every collection repeats both the mapping and the fetch.
 */
package com.galdenix.command.data.homeassistant.repository

import homeassistantlinksdata.HomeAssistantIntegrationLinksDataSource
import app.homeassistant.mapping.HomeAssistantApplicationReverseMapper
import app.homeassistant.mapping.HomeAssistantEntityMapper
import homeassistant.model.HomeAssistantApplicationState
import homeassistant.model.HomeAssistantIntegrationLinksDomainModel
import homeassistantrepository.HomeAssistantIntegrationLinksRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class HomeAssistantIntegrationLinksDataRepository(
    private val dataSource: HomeAssistantIntegrationLinksDataSource,
    private val homeAssistantIntegrationLinksDataToDomainMapper: HomeAssistantEntityMapper,
    private val homeAssistantApplicationDomainToDataMapper: HomeAssistantApplicationReverseMapper
) : HomeAssistantIntegrationLinksRepository {

    override fun homeAssistantIntegrationLinks(
        homeAssistantApplication: HomeAssistantApplicationState
    ): Flow<HomeAssistantIntegrationLinksDomainModel> {
        return flow {
            // The state is mapped before the fetch, so a mapping failure ends the flow without
            // making a remote call.
            val homeAssistantApplicationDataModel =
                homeAssistantApplicationDomainToDataMapper.map(homeAssistantApplication)
            val integrationLinks = dataSource.amazonAlexaIntegrationLinks()
            emit(
                homeAssistantIntegrationLinksDataToDomainMapper.map(
                    homeAssistantApplicationDataModel to integrationLinks
                )
            )
        }
    }
}
