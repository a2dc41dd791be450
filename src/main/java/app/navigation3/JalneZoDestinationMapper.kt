/*
 * Resolves presentation destinations into navigation destinations, handling the two buy-AON
 * actions itself and passing every other destination to the injected global mapper. The
 * destinations it returns do nothing until navigate is called with a NavController. At that point
 * each one goes through NavigationSafeUtils.navigateSafe with generated directions.
 */
package app.navigation3

import androidx.navigation.NavController
import app.buy.BuyAonAction
import app.common.destination.DestinationMapper
import app.common.destination.NavigationDestination
import app.common.navigation.PresentationDestination
import directions.NavigationDirections as NavDirections
import app.node.destination.NodeDestinationMapper
import app.router.NavigationSafeUtils
import com.galdenix.node.onboarding.ui.addnodes.AddNodesContextUiModel
import com.galdenix.node.onboarding.ui.navigation.OnboardingSubdestination

class JalneZoDestinationMapper(
    private val globalDestinationMapper: DestinationMapper
) : NodeDestinationMapper {

    /**
     * With cellular, the buy URL travels into the destination so the web view can open it. Without
     * cellular, the user goes to node onboarding instead.
     */
    override fun map(presentationDestination: PresentationDestination): NavigationDestination =
        when (presentationDestination) {

            is BuyAonAction.BuyAonWithCellular -> BuyAonWithCellularUiDestination(presentationDestination.buyUrl)
            is BuyAonAction.BuyAonWithoutCellular -> AddCellularNodeDestination

            else -> globalDestinationMapper.map(presentationDestination)
        }


    /**
     * Because this is a data class, two destinations with the same URL compare equal.
     */
    data class BuyAonWithCellularUiDestination(val buyAonUrl: String) :
        NavigationDestination {
        override fun navigate(navController: NavController) {
            NavigationSafeUtils.navigateSafe(navController, NavDirections.globalActionToWebView(buyAonUrl))
        }
    }

    /**
     * Opens onboarding at the add-nodes step with the cellular-node context, so the user adds a
     * cellular node.
     */
    object AddCellularNodeDestination : NavigationDestination {
        override fun navigate(navController: NavController) {
            NavigationSafeUtils.navigateSafe(
                navController, NavDirections.toOnboardingWithContext(
                    addNodesContext = AddNodesContextUiModel.ADD_CELLULAR_NODE,
                    destination = OnboardingSubdestination.ADD_NODES
                )
            )
        }
    }
}
