/*
 * Turns the primary Wi-Fi password selection destination into a navigation to the password
 * selection screen, carrying the password and both Wi-Fi names. Every other destination is handed
 * to the injected global mapper.
 */
package app.navigation.destinations5

import androidx.navigation.NavController
import app.common.destination.DestinationMapper
import app.common.destination.NavigationDestination
import app.common.navigation.PresentationDestination
import app.destinations.WiFiSelectionAction
import app.wifi.CreatePrimaryWifiPasswordFragmentToPrimaryWiFiPasswordSelectionFragment as ChangePasswordAction

class ChangePasswordDestinationMapper(private val globalDestinationMapper: DestinationMapper) :
  DestinationMapper {
  override fun map(presentationDestination: PresentationDestination): NavigationDestination {
    // Only PrimaryWiFiPasswordSelection is handled here; anything else gets whatever the global
    // mapper returns.
    return when (presentationDestination) {
      is WiFiSelectionAction.PrimaryWiFiPasswordSelection ->
        ChangePasswordDestination(
          password = presentationDestination.password,
          newWiFiName = presentationDestination.newWiFiName,
          oldWiFiName = presentationDestination.oldWiFiName)
      else -> globalDestinationMapper.map(presentationDestination)
    }
  }

  /**
   * Holds the three values until navigate is called, when they become the action's arguments.
   */
  class ChangePasswordDestination(
    private val password: String,
    private val newWiFiName: String,
    private val oldWiFiName: String) : NavigationDestination {

    override fun navigate(navController: NavController) {
      // The arguments go in the order password, new name, old name.
      navController.navigate(ChangePasswordAction(password, newWiFiName, oldWiFiName))
    }
  }
}
