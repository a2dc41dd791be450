/*
 * Maps the presentation Home Assistant state back to the domain state one-to-one: inactive becomes
 * inactive and active becomes active. It is the reverse of HomeAssistantStateMapper.
 */
package app.homeassistant2

import app.homeassistant3.HomeAssistantPresentationState
import mapper.DomainMapper
import homeassistant.model.HomeAssistantApplicationState

class HomeAssistantPresentationStateMapper : DomainMapper<HomeAssistantPresentationState, HomeAssistantApplicationState>() {
    override fun map(input: HomeAssistantPresentationState): HomeAssistantApplicationState {
        // This when has no else branch, so adding a presentation state breaks compilation until it
        // is mapped here.
        return when (input) {
            HomeAssistantPresentationState.InactivePresentationState -> HomeAssistantApplicationState.InactiveState
            HomeAssistantPresentationState.ActivePresentationState -> HomeAssistantApplicationState.ActiveState
        }
    }
}
