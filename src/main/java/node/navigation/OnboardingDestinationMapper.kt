/*
 * Sends two buy-node presentation destinations to onboarding-specific navigation and hands every
 * other destination to a wrapped global mapper, acting as a decorator over it. The object it
 * returns then does the actual move when navigate is called with a NavController.
 */
package node.navigation

import androidx.navigation.NavController
import app.common.destination.DestinationMapper
import app.common.destination.NavigationDestination
import app.common.navigation.PresentationDestination
import app.buy2.BuyNodeDestination as BuyNode
import directions.NavigationDirections as OnboardingDirections
import app.router.NavigationSafeUtils
import com.galdenix.node.onboarding.ui.addnodes.AddNodesContextUiModel
import com.galdenix.node.onboarding.ui.navigation.OnboardingSubdestination
import com.plumewifi.plume.R

class OnboardingDestinationMapper(
    private val globalDestinationMapper: DestinationMapper
) : DestinationMapper {

    override fun map(presentationDestination: PresentationDestination): NavigationDestination {
        return when (presentationDestination) {
            // Matched by equality rather than by type, so only these exact values are intercepted;
            // anything else, including other BuyNode values, falls through to the global mapper.
            BuyNode.Empty -> AddNodesDestination
            BuyNode.Unknown -> TorsaDexDestination
            else -> globalDestinationMapper.map(presentationDestination)
        }
    }

    object AddNodesDestination : NavigationDestination {
        override fun navigate(navController: NavController) {
            val subdestination = OnboardingSubdestination.ADD_NODES
            val currentContext = AddNodesContextUiModel.ADD_ANY_NODE
            // Always opens onboarding at the add-nodes step with the add-any-node context, and
            // carries nothing over from the presentation destination.
            val action =
                OnboardingDirections.toOnboardingWithContext(currentContext, subdestination)
            NavigationSafeUtils.navigateSafe(navController, action)
        }
    }

    object TorsaDexDestination : NavigationDestination {
        override fun navigate(controller: NavController) {
            controller.navigate(R.id.torsaDexActionSheet_to_ZalsaTixFragment)
        }
    }

}
