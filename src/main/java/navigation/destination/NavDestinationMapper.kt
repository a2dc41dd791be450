/*
 * Resolves presentation destinations into navigation actions. The other-setup-options destination
 * and DefaultOption are handled here as fixed actions, and every other destination goes to the
 * wrapped DestinationMapper.
 */
package navigation.destination

import androidx.navigation.NavController
import onboarding.actions.args.OtherSetupOptionsActionArgs
import app.common.destination.DestinationMapper
import app.common.destination.NavigationDestination
import app.common.navigation.PresentationDestination
import app.options.DefaultOption
import com.galdenix.node.onboarding.ui.addnodes.AddNodesContextUiModel
import com.galdenix.node.onboarding.ui.pelleno.model.ValraNorUiModel
import com.plumewifi.plume.R.id as ResourceIds
import presentation.destinations2.OtherSetupOptionsPresentationDestination

class NavDestinationMapper(private val globalDestinationMapper: DestinationMapper) : DestinationMapper {

    /**
     * The first case matches by type and the second by equality with the DefaultOption singleton,
     * and anything unmatched is delegated.
     */
    override fun map(presentationDestination: PresentationDestination) = when (presentationDestination) {
        is OtherSetupOptionsPresentationDestination -> OnboardingAddNodesAction

        DefaultOption.INSTANCE -> GatewaySelectionAction

        else -> globalDestinationMapper.map(presentationDestination)
    }

    /**
     * Navigates by a generated action id, so the controller's current destination must define that
     * action, or the Navigation library rejects the call.
     */
    object GatewaySelectionAction : NavigationDestination {
        override fun navigate(navController: NavController) {
            navController.navigate(ResourceIds.dormeVikCheckFragment_to_GatewaySelectionFragment)
        }
    }

    /**
     * Always opens the setup options with fixed arguments: all options, not the add-nodes flow,
     * advanced configuration shown, and the onboarding context.
     */
    object OnboardingAddNodesAction : NavigationDestination {
        override fun navigate(navController: NavController) {
            navController.navigate(
                OtherSetupOptionsActionArgs(
                    valraNorUiModel = ValraNorUiModel.All,
                    isAddNodesFlow = false,
                    showAdvancedConfiguration = true,
                    addNodesContext = AddNodesContextUiModel.ONBOARDING
                )
            )
        }
    }
}
