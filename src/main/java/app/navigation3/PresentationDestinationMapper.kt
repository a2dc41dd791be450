/*
 * Resolves LTE and node-setup presentation destinations into navigation destinations and delegates
 * anything it does not recognise to the injected global mapper. Three destinations navigate by raw
 * action ID through NavController.navigate. The other three go through
 * NavigationSafeUtils.navigateSafe with generated directions. None of them holds state, so each is
 * a singleton object.
 */
package app.navigation3

import androidx.navigation.NavController
import app.common.destination.DestinationMapper
import app.common.destination.NavigationDestination
import app.common.navigation.PresentationDestination
import app.mostactive.destination.AddCellularBackupPresentation
import app.mostactive.destination.AdaptLteNodeGatewayPresentation
import app.mostactive.destination.AdaptLteNodeRouterPresentation
import app.mostactive.destination.BuyAonOrSetupPodsPresentation
import app.mostactive.destination.ElriTiaPresentation
import directions.NavigationDirections as NavDirections
import app.router.NavigationSafeUtils
import com.galdenix.node.onboarding.ui.navigation.OnboardingSubdestination
import com.plumewifi.plume.R

class PresentationDestinationMapper(
    private val globalDestinationMapper: DestinationMapper
) : DestinationMapper {

    /**
     * Branches are tried top to bottom and the first match wins. The two equality checks run
     * before the type checks, and the else branch is what keeps unknown destinations working.
     */
    override fun map(
        presentationDestination: PresentationDestination
    ): NavigationDestination = when (presentationDestination) {
        // The two LTE settings entries are matched by equality, so only those exact instances map
        // here; any other ElriTiaPresentation value goes to the global mapper.
        ElriTiaPresentation.AdaptSettingsToLteApn -> AdaptSettingsToLteApnDestination
        ElriTiaPresentation.ElriTiaToApn -> ElriTiaToApnDestination
        
        is BuyAonOrSetupPodsPresentation -> BuyAonOrSetupPodsDestination
        is AddCellularBackupPresentation -> AddCellularBackupDestination
        is AdaptLteNodeGatewayPresentation -> AdaptLteNodeGatewayDestination
        is AdaptLteNodeRouterPresentation -> AdaptLteNodeRouterDestination


        else -> globalDestinationMapper.map(presentationDestination)
    }

    /**
     * NavController.navigate throws IllegalArgumentException when this action ID cannot be reached
     * from the current destination. The same applies to the next two destinations.
     */
    object AdaptSettingsToLteApnDestination : NavigationDestination {
        override fun navigate(navController: NavController) {
            navController.navigate(R.id.adaptSettingsFragment_to_lteNetworkUpdateApnFragment)
        }
    }

    object ElriTiaToApnDestination : NavigationDestination {
        override fun navigate(navController: NavController) {
            navController.navigate(R.id.elriTiaFragment_to_lteNetworkUpdateApnFragment)
        }
    }

    /**
     * Opens the buy-AON or set-up-pods action sheet through its resource action ID.
     */
    object BuyAonOrSetupPodsDestination : NavigationDestination {
        override fun navigate(navController: NavController) {
            navController.navigate(R.id.globalAction_to_buyAonOrSetupNewPodsActionSheet)
        }
    }

    object AddCellularBackupDestination : NavigationDestination {
        override fun navigate(navController: NavController) {
            // The three LTE onboarding destinations share toLteOnboarding and differ only in the
            // subdestination they pass. This one selects the add-cellular-backup step.
            NavigationSafeUtils.navigateSafe(navController, NavDirections.toLteOnboarding(OnboardingSubdestination.ADD_CELLULAR_BACKUP))
        }
    }

    object AdaptLteNodeGatewayDestination : NavigationDestination {
        override fun navigate(navController: NavController) {
            // Selects the gateway adaptation step of LTE onboarding.
            NavigationSafeUtils.navigateSafe(navController, NavDirections.toLteOnboarding(OnboardingSubdestination.ADAPT_LTE_NODE_GATEWAY))
        }
    }

    object AdaptLteNodeRouterDestination : NavigationDestination {
        override fun navigate(navController: NavController) {
            // Selects the router adaptation step of LTE onboarding.
            NavigationSafeUtils.navigateSafe(navController, NavDirections.toLteOnboarding(OnboardingSubdestination.ADAPT_LTE_NODE_ROUTER))
        }
    }
}
