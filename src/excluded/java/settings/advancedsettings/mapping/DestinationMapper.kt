/*
 * Translates presentation destinations into navigation destinations. The four
 * AdvancedSettingsEvent cases map to their matching AdvancedSettingsDestination, and every other
 * destination is handed to the shared GlobalDestinationMapper.
 */
package settings.advancedsettings.mapping

import app.common.destination.GlobalDestinationMapper
import app.common.destination.NavigationDestination
import app.common.navigation.PresentationDestination
import app.observer.EventObserver
import com.galdenix.wifi.presentation.settings.advancedsettings.AdvancedSettingsEvent
import settings.ui.AdvancedSettingsDestination

class DestinationMapper(
    val globalDestinationMapper: GlobalDestinationMapper
) : EventObserver {

    // region EventObserver
    override fun toNavigationDestination(presentationDestination: PresentationDestination): NavigationDestination? {
        // Destinations not listed here, including those raised by other screens, go to the global
        // mapper, so a new event for this screen must get its own branch above else.
        return when (presentationDestination) {
            is AdvancedSettingsEvent.Two -> AdvancedSettingsDestination.Two
            is AdvancedSettingsEvent.Three -> AdvancedSettingsDestination.Three
            is AdvancedSettingsEvent.Four -> AdvancedSettingsDestination.Four
            is AdvancedSettingsEvent.One -> AdvancedSettingsDestination.One
            else -> globalDestinationMapper.map(presentationDestination)
        }
    }
    // endregion

}
