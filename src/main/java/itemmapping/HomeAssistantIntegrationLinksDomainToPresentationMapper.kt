/*
 * Maps Home Assistant integration links from the domain model to the presentation model by passing
 * both URLs straight through.
 */
package itemmapping

import app.mapping4.PresentationMapper
import homeassistant.model.HomeAssistantIntegrationLinksDomainModel
import homeassistant.presentation.HomeAssistantIntegrationLinksPresentationModel

/**
 * Mapper for converting HomeAssistantIntegrationLinksDomainModel to HomeAssistantIntegrationLinksPresentationModel
 */
class HomeAssistantIntegrationLinksDomainToPresentationMapper : PresentationMapper<HomeAssistantIntegrationLinksDomainModel, HomeAssistantIntegrationLinksPresentationModel>() {
    /**
     * with(input) lets the constructor read applicationUrl and fallbackUrl directly from the
     * domain model, and each call builds a new presentation model.
     */
    override fun map(input: HomeAssistantIntegrationLinksDomainModel): HomeAssistantIntegrationLinksPresentationModel = with(input) {
        HomeAssistantIntegrationLinksPresentationModel(
            applicationUrl = applicationUrl,
            fallbackUrl = fallbackUrl,
        )
    }
}
