/*
 * Intercepts the Home destination and turns it into a navigation through
 * NameSecondaryWifiToAdaptSettingsAction. All other destinations are delegated to the injected
 * global mapper.
 */
package app.navigation.destinations5

import androidx.navigation.NavController
import app.common.destination.DestinationMapper
import app.common.destination.NavigationDestination
import app.common.navigation.PresentationDestination
import app.destinations.Destination
import app.router.navigateSafe
import app.wifi.NameSecondaryWifiToAdaptSettingsAction

class ShowSettingsDestinationMapper(
  private val globalDestinationMapper: DestinationMapper
) : DestinationMapper {
  override fun map(presentationDestination: PresentationDestination): NavigationDestination {
    // Home is redirected here instead of reaching the global mapper.
    return when (presentationDestination) {
      is Destination.Home -> ShowSettingsDestination
      else -> globalDestinationMapper.map(presentationDestination)
    }
  }

  /**
   * A single object is enough because this destination carries no per-call data.
   */
  object ShowSettingsDestination : NavigationDestination {
    override fun navigate(navController: NavController) {
      navController.navigateSafe(
        NameSecondaryWifiToAdaptSettingsAction(
          0,
          false,
        ))
    }
  }
}
