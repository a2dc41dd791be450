/*
 * Converts the API links model to the data links model by copying applicationUrl and fallbackUrl
 * unchanged, so whatever values they hold pass through without checks or defaults.
 */
package app.homeassistant.mapping

import homeassistant.HomeAssistantIntegrationLinksApiModel
import homeassistant.HomeAssistantIntegrationLinksDataModel
import mapper.DomainMapper
class HomeAssistantCopyMapper : DomainMapper<HomeAssistantIntegrationLinksApiModel, HomeAssistantIntegrationLinksDataModel>() {

    override fun map(value: HomeAssistantIntegrationLinksApiModel) =
        HomeAssistantIntegrationLinksDataModel(
            applicationUrl = value.applicationUrl,
            fallbackUrl = value.fallbackUrl
        )
}
