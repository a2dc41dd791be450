package app.homeassistant2

import app.homeassistant3.HomeAssistantPresentationState
import mapper.DomainMapper as SerializingEncoder
import homeassistant.model.HomeAssistantApplicationState

class HomeAssistantPresentationStateMapper : SerializingEncoder<HomeAssistantPresentationState, HomeAssistantApplicationState>() {
    /**
     * This is the reverse of HomeAssistantStateMapper; both must change together so a state
     * survives a round trip unchanged.
     */
    override fun map(input: HomeAssistantPresentationState): HomeAssistantApplicationState {
        return when (input) {
            HomeAssistantPresentationState.InactivePresentationState -> HomeAssistantApplicationState.InactiveState
            HomeAssistantPresentationState.ActivePresentationState -> HomeAssistantApplicationState.ActiveState
        }
    }
}
