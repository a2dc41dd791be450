package homeassistantrepository

import homeassistant.model.HomeAssistantApplicationState
import homeassistant.model.HomeAssistantIntegrationLinksDomainModel
import kotlinx.coroutines.flow.Flow

/** The voice-assistant integration links of the customer, for the given assistant application state. */
interface HomeAssistantIntegrationLinksRepository {
    fun homeAssistantIntegrationLinks(
        homeAssistantApplication: HomeAssistantApplicationState
    ): Flow<HomeAssistantIntegrationLinksDomainModel>
}
