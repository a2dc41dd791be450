/*
 * Reverses the application mapping by type: an Amazon Alexa item becomes active, and any other
 * item becomes inactive. Round trips therefore return the same item only for the Alexa and Google
 * Assistant integrations.
 */
package homeassistant.mapping

import app.mapping4.PresentationMapper
import app.homeassistant3.HomeAssistantPresentationState
import app.homeassistant4.IntegrationItem

class HomeAssistantApplicationReverseMapper : PresentationMapper<IntegrationItem, HomeAssistantPresentationState>() {

    override fun map(input: IntegrationItem): HomeAssistantPresentationState =
        when (input) {
            is IntegrationItem.AmazonAlexaIntegration -> HomeAssistantPresentationState.ActivePresentationState
            else -> HomeAssistantPresentationState.InactivePresentationState
        }
}
