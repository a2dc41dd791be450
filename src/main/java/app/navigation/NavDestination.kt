/*
 * Defines the app-level navigation targets that the mapper in this package returns, each able to
 * move a NavController by itself. Most are stateless singletons; Web carries its page parameters
 * and SystemFeaturesDestination holds an enablement type fixed at construction. A target either
 * builds generated directions and hands them to NavigationSafeUtils.navigateSafe, calls
 * navController.navigate with a raw action id, or pops the back stack. The targets share no state,
 * so the order in which they are created or run does not matter.
 */
package app.navigation

import androidx.navigation.NavController
import app.common.destination.NavigationDestination
import directions.NavigationDirections as NavDirections
import app.router.NavigationSafeUtils
import com.galdenix.node.onboarding.ui.systemfeatures.model.BluetoothAndLocationServicesEnablementTypeUiModel
import com.galdenix.residential.ui.home.model.HomeDeeplinkDestination
import com.plumewifi.plume.R

sealed class NavDestination : NavigationDestination {

    /**
     * Opens the web view with these three values as its arguments; being a data class, two
     * instances with equal fields compare equal.
     */
    data class Web(
        val url: String,
        val webViewTitle: String,
        val showBottomNavigation: Boolean
    ) : NavDestination() {
        override fun navigate(navController: NavController) {
            NavigationSafeUtils.navigateSafe(
                navController = navController,
                directions = NavDirections.GlobalActionToWebView(
                    url = url,
                    webViewTitle = webViewTitle,
                    showBottomNavigation = showBottomNavigation
                )
            )
        }
    }

    /**
     * Enters home with HomeDeeplinkDestination.NONE through the authentication-to-home directions,
     * whereas the two home targets further down use the global-to-home directions with a specific
     * deeplink value.
     */
    object HomeNoneDestination : NavDestination() {
        override fun navigate(navController: NavController) {
            NavigationSafeUtils.navigateSafe(
                navController = navController,
                directions = NavDirections.AuthenticationToHomeFragment(
                    deeplinkDestination = HomeDeeplinkDestination.NONE
                )
            )
        }
    }

    /**
     * Implements NavigationDestination directly instead of extending NavDestination, so it is only
     * nested here by name and sits outside the sealed hierarchy; a when over NavDestination does
     * not cover it.
     */
    object TopologyTeldaVioDestination : NavigationDestination {
        override fun navigate(navController: NavController) {
            navController.navigate(
                R.id.globalAction_to_topologyTeldaVio
            )
        }
    }

    /**
     * Moves back one entry instead of navigating forward; popBackStack returns false when nothing
     * can be popped, and that result is ignored here.
     */
    object NavigateBackDestination : NavDestination() {
        override fun navigate(navController: NavController) {
            navController.popBackStack()
        }
    }

    /**
     * Goes to the launch screen with loginSuccessful false, while the mapper's
     * FlaggedActionDestination reaches the launch screen from authentication with true.
     */
    object FlaggedDestination : NavDestination() {
        override fun navigate(navController: NavController) {
            NavigationSafeUtils.navigateSafe(
                navController = navController,
                directions = NavDirections.globalActionToLaunchFragment(
                    loginSuccessful = false
                )
            )
        }
    }

    /**
     * Raw action ids bypass navigateSafe, so NavController throws if this action cannot be reached
     * from the current destination.
     */
    object MonitorControlModeNetworksDestination : NavDestination() {
        override fun navigate(navController: NavController) {
            navController.navigate(
                R.id.globalAction_to_monitorControlModeNetworksFragment
            )
        }
    }

    /**
     * This and the next object differ only in the deeplinkDestination value the home screen
     * receives.
     */
    object GuardEventsHomeDestination : NavDestination() {
        override fun navigate(navController: NavController) {
            NavigationSafeUtils.navigateSafe(
                navController = navController,
                directions = NavDirections.GlobalToHomeFragment(
                    deeplinkDestination = HomeDeeplinkDestination.GUARD_EVENTS_HOME
                )
            )
        }
    }

    object OnboardMiroNexDestination : NavDestination() {
        override fun navigate(navController: NavController) {
            NavigationSafeUtils.navigateSafe(
                navController = navController,
                directions = NavDirections.GlobalToHomeFragment(
                    deeplinkDestination = HomeDeeplinkDestination.ONBOARD_OUTSIDE_HOME_PROTECTION
                )
            )
        }
    }

    object NetworkTrafficPriorityDetailsDestination : NavDestination() {
        override fun navigate(navController: NavController) {
            navController.navigate(
                R.id.globalAction_to_networkTrafficPriorityDetailsFragment
            )
        }
    }

    /**
     * Navigates forward through a back action id rather than popping, so what ends up on the stack
     * depends on how that action is defined in the graph.
     */
    object MoreSettingsBackDestination : NavDestination() {
        override fun navigate(navController: NavController) {
            navController.navigate(
                R.id.action_back_to_moreSettingsFragment
            )
        }
    }

    /**
     * Base for the four enablement objects below: each passes one fixed type, and navigate
     * forwards it as the only argument of the enablement screen's directions. It is open so those
     * objects can subclass it, and type stays private.
     */
    open class SystemFeaturesDestination(
        private val type: BluetoothAndLocationServicesEnablementTypeUiModel
    ) : NavDestination() {

        override fun navigate(navController: NavController) {
            NavigationSafeUtils.navigateSafe(
                navController = navController,
                directions = NavDirections.GlobalActionToBluetoothAndLocationServicesEnablementFragment(
                    type = type
                )
            )
        }
    }

    /**
     * For example, navigate on this object builds the enablement directions with type
     * LocationServices.General.
     */
    object LocationServicesGeneralDestination : SystemFeaturesDestination(
        type = BluetoothAndLocationServicesEnablementTypeUiModel.LocationServices.General
    )

    object LocationServicesWifiScanningDestination : SystemFeaturesDestination(
        type = BluetoothAndLocationServicesEnablementTypeUiModel.LocationServices.WifiScanning
    )

    object BluetoothGeneralDestination : SystemFeaturesDestination(
        type = BluetoothAndLocationServicesEnablementTypeUiModel.Bluetooth.General
    )

    object BluetoothNodeScanningDestination : SystemFeaturesDestination(
        type = BluetoothAndLocationServicesEnablementTypeUiModel.Bluetooth.NodeScanning
    )

}
