/*
 * Fetches the integration links from the service and converts the raw response into the data model
 * with the injected mapper. The service call's result goes straight to the mapper, so any
 * exception thrown by the service reaches the caller unchanged.
 */
package com.galdenix.command.data.homeassistant.datasource.remote.homeassistantintegrationlinks

import homeassistantlinksdata.HomeAssistantIntegrationLinksDataSource
import homeassistantlinksdata.HomeAssistantIntegrationLinksService
import homeassistant.HomeAssistantIntegrationLinksDataModel
import app.homeassistant.mapping.HomeAssistantCopyMapper

class HomeAssistantIntegrationLinksRemoteDataSource(
    private val homeAssistantIntegrationLinksService: HomeAssistantIntegrationLinksService,
    private val homeAssistantIntegrationLinksApiToDataMapper: HomeAssistantCopyMapper
) : HomeAssistantIntegrationLinksDataSource {
    override suspend fun amazonAlexaIntegrationLinks(): HomeAssistantIntegrationLinksDataModel {
        // Each call to this method invokes the service again, and the mapper receives exactly what
        // the service returned.
        return homeAssistantIntegrationLinksService.getHomeAssistantIntegrationLinks()
            .let { homeAssistantIntegrationLinksApiToDataMapper.map(it) }
    }
}
