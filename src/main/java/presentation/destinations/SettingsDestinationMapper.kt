/*
 * Maps three primary Wi-Fi presentation destinations to concrete navigation actions and hands all
 * others to the wrapped mapper. map only builds a NavigationDestination that holds the needed
 * values, and the move itself happens later, when navigate is called with a NavController.
 * Dismissing goes to the settings action with fixed arguments. Creating a password carries the
 * password and both network names. Naming the secondary network carries the primary key and name.
 */
package presentation.destinations

import androidx.navigation.NavController
import app.common.destination.DestinationMapper
import app.common.destination.NavigationDestination
import app.common.navigation.PresentationDestination
import app.router.navigateSafe
import app.destinations.PrimaryWiFiAction
import app.wifi.PrimaryWifiPasswordToAdaptSettingsAction
import app.wifi.PrimaryWifiPasswordToCreatePrimaryWifiAction
import app.wifi.PrimaryWifiPasswordToNameSecondaryWifiAction

class SettingsDestinationMapper(
    val globalDestinationMapper: DestinationMapper,
) : DestinationMapper {
    override fun map(presentationDestination: PresentationDestination): NavigationDestination {
        // Each branch copies only the fields its target needs. For example, NameSecondaryWiFi
        // keeps its primary password and name but no old network name.
        return when (presentationDestination) {
            is PrimaryWiFiAction.DismissPrimaryWiFi -> DefaultSettingsNavigation()
            is PrimaryWiFiAction.CreatePrimaryWiFiPassword -> CredentialsNavigation(
                presentationDestination.password,
                presentationDestination.newPrimaryWiFiName,
                presentationDestination.oldPrimaryWiFiName,
            )
            is PrimaryWiFiAction.NameSecondaryWiFi -> WpaKeyNavigation(
                presentationDestination.primaryPassword,
                presentationDestination.primaryWiFiName,
            )
            else -> globalDestinationMapper.map(presentationDestination)
        }
    }

    /**
     * Carries no data, so every dismissal navigates with the same constant arguments, 0 and false.
     */
    class DefaultSettingsNavigation : NavigationDestination {
        override fun navigate(navController: NavController) {
            navController.navigateSafe(
                PrimaryWifiPasswordToAdaptSettingsAction(
                    0,
                    false,
                ),
            )
        }
    }

    /**
     * Holds the values until navigate runs. The three strings reach the action in the same order
     * they are declared here.
     */
    class CredentialsNavigation(
        val password: String,
        val newPrimaryWiFiName: String,
        val oldPrimaryWiFiName: String,
    ) : NavigationDestination {
        override fun navigate(navController: NavController) {
            navController.navigateSafe(
                PrimaryWifiPasswordToCreatePrimaryWifiAction(
                    password,
                    newPrimaryWiFiName,
                    oldPrimaryWiFiName,
                ),
            )
        }
    }

    /**
     * Fields are declared with the password first, the reverse of the order the action takes them.
     */
    class WpaKeyNavigation(
        val primaryPassword: String,
        val primaryWiFiName: String,
    ) : NavigationDestination {
        override fun navigate(navController: NavController) {
            // The target takes the network name first, then the key
            navController.navigateSafe(
                PrimaryWifiPasswordToNameSecondaryWifiAction(
                    primaryWiFiName,
                    primaryPassword,
                ),
            )
        }
    }
}
