/*
 * Maps the domain Home Assistant application state to its presentation counterpart one-to-one.
 * HomeAssistantApplicationModelMapper uses it for the application field.
 */
package app.homeassistant2

import app.homeassistant3.HomeAssistantPresentationState
import app.mapping4.PresentationMapper
import homeassistant.model.HomeAssistantApplicationState

class HomeAssistantStateMapper : PresentationMapper<HomeAssistantApplicationState, HomeAssistantPresentationState>() {
    override fun map(input: HomeAssistantApplicationState): HomeAssistantPresentationState {
        // There is no else branch, so every domain state needs its own case here.
        return when (input) {
            HomeAssistantApplicationState.InactiveState -> HomeAssistantPresentationState.InactivePresentationState
            HomeAssistantApplicationState.ActiveState -> HomeAssistantPresentationState.ActivePresentationState
        }
    }
}
