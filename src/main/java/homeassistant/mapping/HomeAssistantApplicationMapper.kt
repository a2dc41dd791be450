/*
 * Maps the two presentation states to integration singletons: active becomes Amazon Alexa and
 * inactive becomes Google Assistant. The when compiles without an else only because these two
 * cases cover the whole state type.
 */
package homeassistant.mapping

import app.common.mapper2.UiMapper
import app.homeassistant3.HomeAssistantPresentationState
import app.homeassistant4.IntegrationItem

class HomeAssistantApplicationMapper :
    UiMapper<HomeAssistantPresentationState, IntegrationItem>() {

    override fun mapInput(input: HomeAssistantPresentationState): IntegrationItem =
        when (input) {
            HomeAssistantPresentationState.ActivePresentationState -> IntegrationItem.AmazonAlexaIntegration.INSTANCE
            HomeAssistantPresentationState.InactivePresentationState -> IntegrationItem.GoogleAssistantIntegration.INSTANCE
        }
}
