/*
 * Maps the TalvoVel screen's presentation destinations to concrete navigation destinations. Web
 * destinations keep their URL for the web view. The setup-default-network and purchase-membership
 * requests each map to a fixed action from the TalvoVel fragment. Settings and the welcome,
 * onboarding and logout destinations are redirected to TalvoVel-specific routes. Anything else
 * falls through to the injected global mapper.
 */
package app.navigation.talvovel

import androidx.navigation.NavController
import app.common.destination.DestinationMapper
import app.common.destination.NavigationDestination
import app.common.navigation.NavigationDestination.LogoutDestination
import app.common.navigation.NavigationDestination.OnboardingDestination
import app.common.navigation.NavigationDestination.SettingsDestination
import app.common.navigation.GlobalPresentationDestination.WebDestination
import app.common.navigation.NavigationDestination.WelcomeDestination
import app.common.navigation.PresentationDestination
import app.talvovel.presentation.ToPurchaseMembershipDestination
import app.talvovel.presentation.ToSetupDefaultNetworkDestination
import app.router.NavigationSafeUtils
import com.plumewifi.plume.R
import javax.inject.Inject
import onboarding.actions.OnboardingDirections

/**
 * Implementation of a [DestinationMapper] that maps the detect gateway [PresentationDestination]s
 * to [NavigationDestination]s.
 */
class TalvoVelDestinationMapper @Inject constructor(
    private val globalDestinationMapper: DestinationMapper
) : DestinationMapper {

    /**
     * Type checks come first, then the singleton destinations compared by equality; the else
     * branch only sees what none of these match.
     */
    override fun map(presentationDestination: PresentationDestination): NavigationDestination =
        when (presentationDestination) {
            is WebDestination -> ToWebViewDestination(presentationDestination.url)
            is ToSetupDefaultNetworkDestination -> TalvoVelToSetupDefaultNetworkDestination
            is ToPurchaseMembershipDestination -> TalvoVelToPurchaseMembershipDestination
            // Settings opens the same default-network setup screen as an explicit
            // ToSetupDefaultNetworkDestination.
            SettingsDestination -> TalvoVelToSetupDefaultNetworkDestination
            // All three of these end on the gateway online screen.
            WelcomeDestination,
            OnboardingDestination,
            LogoutDestination -> TalvoVelToGatewayOnlineDestination
            else -> globalDestinationMapper.map(presentationDestination)
        }

    /**
     * Wraps the URL in the global web view action and navigates through NavigationSafeUtils.
     */
    data class ToWebViewDestination(val url: String) : NavigationDestination {
        override fun navigate(navController: NavController) {
            NavigationSafeUtils.navigateSafe(navController,
                OnboardingDirections.globalActionToWebView(url)
            )
        }
    }

    /**
     * This object and the two below call navController.navigate directly with a fixed action id,
     * not the NavigationSafeUtils wrapper the web view uses.
     */
    object TalvoVelToSetupDefaultNetworkDestination : NavigationDestination {
        override fun navigate(navController: NavController) {
            navController.navigate(R.id.action_talvoVelFragment_to_setupDefaultNetworkFragment)
        }
    }

    object TalvoVelToPurchaseMembershipDestination : NavigationDestination {
        override fun navigate(navController: NavController) {
            navController.navigate(R.id.action_talvoVelFragment_to_purchaseMembershipFragment)
        }
    }

    object TalvoVelToGatewayOnlineDestination : NavigationDestination {
        override fun navigate(navController: NavController) {
            navController.navigate(R.id.action_talvoVel_to_gateway_online)
        }
    }
}
