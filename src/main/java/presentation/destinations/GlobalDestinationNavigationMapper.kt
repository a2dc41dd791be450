/*
 * Wraps another destination mapper and intercepts one presentation destination, the request to
 * select a primary Wi-Fi password. It turns that request into a navigation carrying the password
 * and the new and old network names. Every other destination goes unchanged to the wrapped mapper,
 * so this class adds exactly one route on top of it.
 */
package presentation.destinations

import androidx.navigation.NavController
import app.common.destination.DestinationMapper
import app.common.destination.NavigationDestination
import app.common.navigation.PresentationDestination
import app.router.navigateSafe
import app.destinations.PrimaryWiFiAction
import app.wifi.ActionNamePrimaryWifiFragmentToPrimaryWiFiPasswordSelectionFragment as ChangePasswordToPrimaryWifiAction

class GlobalDestinationNavigationMapper(
    val globalDestinationMapper: DestinationMapper,
) : DestinationMapper {
    override fun map(presentationDestination: PresentationDestination): NavigationDestination {
        return when (presentationDestination) {
            is PrimaryWiFiAction.SelectPrimaryWiFiPassword -> ChangePasswordNavigation(
                presentationDestination.password,
                presentationDestination.newPrimaryWiFiName,
                presentationDestination.oldPrimaryWiFiName,
            )
            else -> globalDestinationMapper.map(presentationDestination)
        }
    }

    class ChangePasswordNavigation(
        val newPassword: String,
        val newPrimaryWiFiName: String,
        val oldPrimaryWiFiName: String,
    ) : NavigationDestination {
        override fun navigate(navController: NavController) {
            // The password and the new and old names go in the order the action's constructor
            // takes them, followed by a constant false.
            navController.navigateSafe(
                ChangePasswordToPrimaryWifiAction(
                    newPassword,
                    newPrimaryWiFiName,
                    oldPrimaryWiFiName,
                    false,
                ),
            )
        }
    }
}
