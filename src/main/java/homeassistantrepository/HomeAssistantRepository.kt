package homeassistantrepository

import homeassistant.model.HomeAssistantIntegrationDomainModel
import kotlinx.coroutines.flow.Flow

/** The customer's voice-assistant integrations: each assistant application and whether it is connected. */
interface HomeAssistantRepository {
    fun homeAssistantIntegrations(): Flow<List<HomeAssistantIntegrationDomainModel>>
}
