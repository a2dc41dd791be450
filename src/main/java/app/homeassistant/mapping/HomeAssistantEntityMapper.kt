package app.homeassistant.mapping

import mapper.DomainMapper
import homeassistant.HomeAssistantIntegrationLinksDataModel
import homeassistant.model.HomeAssistantIntegrationLinksDomainModel

class HomeAssistantEntityMapper : DomainMapper<HomeAssistantIntegrationLinksDataModel, HomeAssistantIntegrationLinksDomainModel>() {

    /**
     * Both URLs pass through unchanged from the data model to the domain model.
     */
    override fun map(value: HomeAssistantIntegrationLinksDataModel) =
        HomeAssistantIntegrationLinksDomainModel(
            applicationUrl = value.applicationUrl,
            fallbackUrl = value.fallbackUrl
        )

    /** The links read for an assistant application: the application does not change the links. */
    fun map(value: Pair<homeassistant.Marker, HomeAssistantIntegrationLinksDataModel>) = map(value.second)
}
