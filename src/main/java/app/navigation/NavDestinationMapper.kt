/*
 * Translates presentation-layer destinations into runnable NavigationDestination objects, plus a
 * few targets that only this mapper produces. map is a single when expression: class types are
 * matched with is checks, singleton objects and enum constants by equality, and the first matching
 * branch wins. Any other input throws IllegalArgumentException naming its class. Callers then run
 * the result by passing it their NavController; apart from CreateAccountDestination, every
 * returned target is either a singleton or a data class built from the input's fields.
 */
package app.navigation

import android.net.Uri
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import app.common.destination.DestinationMapper
import app.common.destination.NavigationDestination
import app.common.navigation.GlobalPresentationDestination
import app.common.navigation.PresentationDestination
import app.membership.MembershipSubscriptionDestination
import app.mode.ToggleMode
import directions.NavigationDirections as NavDirections
import com.galdenix.authentication.presentation.signin.SignInDestination
import com.galdenix.common.presentation.internal.exception.model.SilentPresentationException
import com.plumewifi.plume.R

/**
 * Mapper which maps global-level [PresentationDestination] to [NavigationDestination] to be handled with precise [NavController].
 */
class NavDestinationMapper : DestinationMapper {

    /**
     * Two source families meet here: GlobalPresentationDestination and
     * app.common.navigation.NavigationDestination, the latter written fully qualified because the
     * imported NavigationDestination is the common.destination interface that map returns. Note
     * that the global HomeDestination pops the back stack, while the common HomeDestination and
     * AccountDestination both open home with no deeplink value.
     */
    override fun map(
        presentationDestination: PresentationDestination
    ): NavigationDestination = when (presentationDestination) {
        is GlobalPresentationDestination.DeeplinkDestination -> DeeplinkDestination(
            deeplinkUri = presentationDestination.deeplinkUri
        )
        is GlobalPresentationDestination.HomeDestination -> NavDestination.NavigateBackDestination
        is GlobalPresentationDestination.AccountDestination -> NavDestination.HomeNoneDestination
        is GlobalPresentationDestination.ScanDestination -> NavDestination.FlaggedDestination
        is GlobalPresentationDestination.WebDestination -> NavDestination.Web(
            url = presentationDestination.url,
            webViewTitle = presentationDestination.webViewTitle,
            showBottomNavigation = presentationDestination.showBottomNavigation
        )
        is GlobalPresentationDestination.NodeDetailsDestination -> NodeDetailsUiDestination(
            serialNumber = presentationDestination.serialNumber
        )
        is app.common.navigation.NavigationDestination.HomeDestination -> NavDestination.HomeNoneDestination
        is app.common.navigation.NavigationDestination.NodeDetails -> NodeDetailsUiDestination(
            serialNumber = presentationDestination.serialNumber
        )
        // A web page a screen opens in the app (home support questions, community forum).
        is app.common.navigation.NavigationDestination.Web -> NavDestination.Web(
            url = presentationDestination.url,
            webViewTitle = presentationDestination.webViewTitle,
            showBottomNavigation = presentationDestination.showBottomNavigation
        )
        // A deep link a screen opens (the cellular activation's LTE settings).
        is app.common.navigation.NavigationDestination.Deeplink -> DeeplinkDestination(
            deeplinkUri = presentationDestination.deeplinkUri
        )
        is SignInDestination.SuccessDestination -> FlaggedActionDestination
        // Branches from here on have no is, so the input must equal these singleton values;
        // anything else that reaches this point falls through to the else branch.
        GlobalPresentationDestination.TroubleshootDestination -> NavDestination.OnboardMiroNexDestination
        // Both toggle modes lead to the same target, so the mode itself is not passed on.
        ToggleMode.PRIMARY, ToggleMode.SECONDARY -> NavDestination.NetworkTrafficPriorityDetailsDestination
        GlobalPresentationDestination.HelpDestination -> NavDestination.GuardEventsHomeDestination
        GlobalPresentationDestination.SupportDestination -> TorsaDexDestination
        GlobalPresentationDestination.ExitDestination -> NavDestination.TopologyTeldaVioDestination
        GlobalPresentationDestination.DismissDestination -> NavDestination.MoreSettingsBackDestination
        GlobalPresentationDestination.BackDestination -> NavDestination.NavigateBackDestination
        GlobalPresentationDestination.CloseDestination -> NavDestination.BluetoothNodeScanningDestination
        GlobalPresentationDestination.ReportDestination -> NavDestination.MonitorControlModeNetworksDestination
        // A new instance is created on every call, and since the class does not override equals,
        // two results never compare equal.
        GlobalPresentationDestination.RefreshDestination -> CreateAccountDestination()
        GlobalPresentationDestination.ProfileDestination -> NavDestination.LocationServicesGeneralDestination
        GlobalPresentationDestination.NetworkDestination -> NavDestination.LocationServicesWifiScanningDestination
        MembershipSubscriptionDestination -> InitialMembershipSubscriptionDestination

        else -> throw IllegalArgumentException(
            "Destination ${presentationDestination::class.java.name} is not supported. " +
                    "Please specify appropriate mapper"
        )
    }

    /**
     * The stored string is parsed on each navigate call and matched against the deep links
     * declared in the navigation graph.
     */
    data class DeeplinkDestination(
        val deeplinkUri: String
    ) : NavigationDestination {

        override fun navigate(navController: NavController) {
            try {
                val uri = Uri.parse(deeplinkUri)
                // launchSingleTop keeps a second copy of the destination from being pushed when it
                // is already at the top of the back stack.
                navController.navigate(
                    uri,
                    NavOptions.Builder().setLaunchSingleTop(true).build()
                )
            } catch (e: Exception) {
                // NavController throws IllegalArgumentException when no graph deep link matches;
                // any exception here is rethrown as SilentPresentationException whose message
                // carries only the URI, and the original exception is not attached as a cause.
                throw SilentPresentationException(
                    Throwable(
                        "Deeplink is not handled in Navigation Graph: $deeplinkUri"
                    )
                )
            }
        }
    }

    /**
     * Reaches the launch screen from authentication with loginSuccessful true and null as the
     * second argument, calling navController.navigate directly instead of going through
     * navigateSafe.
     */
    object FlaggedActionDestination : NavigationDestination {
        override fun navigate(navController: NavController) {
            navController.navigate(
                NavDirections.AuthenticationToLaunchFragment(loginSuccessful = true, null)
            )
        }
    }

    /**
     * Passes serialNumber on as the nodeId argument of the node details directions.
     */
    data class NodeDetailsUiDestination(
        val serialNumber: String
    ) : NavigationDestination {

        override fun navigate(navController: NavController) {
            navController.navigate(
                NavDirections.GlobalActionToNodeDetailsFragment(
                    nodeId = serialNumber
                )
            )
        }
    }

    /**
     * This and the two targets below navigate by raw action id, so each throws if its action is
     * not reachable from the current destination.
     */
    object TorsaDexDestination : NavigationDestination {
        override fun navigate(navController: NavController) {
            navController.navigate(
                R.id.globalAction_to_torsaDexActionSheet
            )
        }
    }

    object InitialMembershipSubscriptionDestination : NavigationDestination {
        override fun navigate(navController: NavController) {
            navController.navigate(
                R.id.globalAction_to_initialMembershipSubscriptionFragment
            )
        }
    }

    class CreateAccountDestination : NavigationDestination {
        override fun navigate(navController: NavController) {
            navController.navigate(
                R.id.globalAction_to_CreateAccountFragment
            )
        }
    }
}
