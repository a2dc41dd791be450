/*
 * Turns an application state back into a Marker: active becomes Marker.First.INSTANCE and inactive
 * becomes Marker.Second.INSTANCE, which the forward mapper reads back as inactive.
 */
package app.homeassistant.mapping

import util.reflect.DataMapper
import homeassistant.Marker
import homeassistant.model.HomeAssistantApplicationState

class HomeAssistantApplicationReverseMapper : DataMapper<HomeAssistantApplicationState, Marker>() {

    override fun mapToData(value: HomeAssistantApplicationState) = when(value) {
        HomeAssistantApplicationState.ActiveState -> Marker.First.INSTANCE
        HomeAssistantApplicationState.InactiveState -> Marker.Second.INSTANCE
    }
}
