/*
 * Turns a Home Assistant integration domain model into its presentation model. The application
 * state goes through the injected HomeAssistantStateMapper's toPresentation, and isIntegrated is
 * copied unchanged.
 */
package app.homeassistant2

import app.homeassistant3.HomeAssistantIntegrationPresentationModel
import app.mapping4.PresentationMapper
import homeassistant.model.HomeAssistantIntegrationDomainModel

class HomeAssistantApplicationModelMapper(
    private val homeAssistantApplicationMapper: HomeAssistantStateMapper,
) : PresentationMapper<HomeAssistantIntegrationDomainModel, HomeAssistantIntegrationPresentationModel>() {

    override fun map(input: HomeAssistantIntegrationDomainModel): HomeAssistantIntegrationPresentationModel {
        // Inside run the input is the receiver, so homeAssistantApplication and isIntegrated below
        // are read from input.
        return input.run {
            HomeAssistantIntegrationPresentationModel(
                homeAssistantApplication = homeAssistantApplicationMapper.toPresentation(homeAssistantApplication),
                isIntegrated = isIntegrated,
            )
        }
    }
}
