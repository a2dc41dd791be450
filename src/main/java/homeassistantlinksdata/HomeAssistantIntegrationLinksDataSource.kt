package homeassistantlinksdata

import homeassistant.HomeAssistantIntegrationLinksDataModel

/** Source of the links that connect the voice assistant to the customer's account. */
interface HomeAssistantIntegrationLinksDataSource {
    suspend fun amazonAlexaIntegrationLinks(): HomeAssistantIntegrationLinksDataModel
}
