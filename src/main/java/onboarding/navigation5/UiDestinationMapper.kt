/*
 * Resolves navigation destinations for the onboarding flow. ADD_NODES maps to a local destination
 * that opens add-nodes onboarding with the ADD_ANY_NODE context. Every other destination is
 * delegated to the injected global mapper, so this flow overrides one destination and keeps the
 * rest.
 */
package onboarding.navigation5

import androidx.navigation.NavController
import app.common.destination.DestinationMapper
import app.common.destination.NavigationDestination
import app.common.navigation.PresentationDestination
import onboarding.actions.OnboardingDirections
import com.galdenix.node.onboarding.ui.addnodes.AddNodesContextUiModel
import destination.OnboardingPresentationDestinations

class UiDestinationMapper(
    private val globalDestinationMapper: DestinationMapper,
) : DestinationMapper {
    override fun map(presentationDestination: PresentationDestination): NavigationDestination {
        return when (presentationDestination) {
            OnboardingPresentationDestinations.ADD_NODES -> AddNodesDestination
            else -> globalDestinationMapper.map(presentationDestination)
        }
    }

    /**
     * An object, since it holds no state; the controller to navigate with is passed into each
     * call.
     */
    object AddNodesDestination : NavigationDestination {
        override fun navigate(navController: NavController) {
            navController.navigate(
                OnboardingDirections.ActionToAddNodesOnboarding(
                    AddNodesContextUiModel.ADD_ANY_NODE,
                )
            )
        }
    }
}
