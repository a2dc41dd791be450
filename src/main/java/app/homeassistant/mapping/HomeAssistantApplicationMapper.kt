/*
 * Maps a Marker to an application state: only Marker.First.INSTANCE means active, and every other
 * marker falls to the else branch as inactive.
 */
package app.homeassistant.mapping

import mapper.DomainMapper
import homeassistant.Marker
import homeassistant.model.HomeAssistantApplicationState

class HomeAssistantApplicationMapper : DomainMapper<Marker, HomeAssistantApplicationState>() {

    override fun map(value: Marker) = when(value) {
        Marker.First.INSTANCE -> HomeAssistantApplicationState.ActiveState
        else -> HomeAssistantApplicationState.InactiveState
    }
}
