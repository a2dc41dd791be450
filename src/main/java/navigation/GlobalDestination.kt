package navigation

import app.common.navigation.GlobalPresentationDestination
import app.common.navigation.NavigationDestination
import app.common.navigation.PresentationDestination

/**
 * The two global destinations the gateway detection's view model names (written for the build): Settings is the
 * settings destination its screen's TalvoVelDestinationMapper maps (to the default network's setup), Close the
 * global close that the gateway-online screen also uses.
 */
object GlobalDestination {
    val Settings: PresentationDestination get() = NavigationDestination.SettingsDestination
    val Close: PresentationDestination get() = GlobalPresentationDestination.CloseDestination
}
