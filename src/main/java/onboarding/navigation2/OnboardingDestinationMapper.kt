/*
 * Turns topology node actions into onboarding navigation destinations and passes every other
 * presentation destination to the global mapper. Each destination carries its own navigate step,
 * so callers first call map and then call navigate with a NavController. Claiming a node opens
 * onboarding with a context and subdestination, and a purchase opens the store link in a web view.
 */
package onboarding.navigation2

import android.content.Context
import androidx.navigation.NavController
import app.common.destination.DestinationMapper
import app.common.destination.NavigationDestination
import app.common.navigation.PresentationDestination
import directions.NavigationDirections as GlobalDirections
import app.router.navigateSafe as navigateSafeWithArgs
import com.galdenix.node.onboarding.ui.addnodes.AddNodesContextUiModel
import com.galdenix.node.onboarding.ui.navigation.OnboardingSubdestination
import com.plumewifi.plume.R
import topology.TopologyNodeAction

class OnboardingDestinationMapper(
    private val globalDestinationMapper: DestinationMapper,
    val context: Context,
) : DestinationMapper {
    override fun map(presentationDestination: PresentationDestination): NavigationDestination {
        // ClaimNode and NoNodeAction are matched by equality, while PurchaseNode needs a type
        // check because each instance carries its own URL.
        return when (presentationDestination) {
            TopologyNodeAction.ClaimNode -> Destination.AddNodesDestination
            TopologyNodeAction.NoNodeAction -> Destination.ZalsaTixDestination
            is TopologyNodeAction.PurchaseNode -> Destination.PurchaseNode(context, presentationDestination.storeUrl.orEmpty())
            else -> globalDestinationMapper.map(presentationDestination)
        }
    }

    /**
     * Sealed, so the onboarding destinations form a closed set, each navigating itself.
     */
    sealed class Destination : NavigationDestination {
        object AddNodesDestination : Destination() {
            override fun navigate(navController: NavController) {
                // The directions pass ADD_ANY_NODE and ADD_NODES, so onboarding opens with that
                // context and subdestination.
                navController.navigateSafeWithArgs(
                    GlobalDirections.toOnboardingWithContext(
                        AddNodesContextUiModel.ADD_ANY_NODE,
                        OnboardingSubdestination.ADD_NODES,
                    ),
                )
            }
        }

        object ZalsaTixDestination : Destination() {
            override fun navigate(navController: NavController) {
                navController.navigate(
                    R.id.topologyActionSheet_to_ZalsaTixFragment,
                )
            }
        }

        data class PurchaseNode(
            val context: Context,
            val storeUrl: String,
        ) : Destination() {
            override fun navigate(navController: NavController) {
                navController.navigateSafeWithArgs(
                    GlobalDirections.globalActionToWebView(url = storeUrl),
                )
            }
        }
    }
}
