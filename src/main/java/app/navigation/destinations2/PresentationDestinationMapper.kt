package app.navigation.destinations2

import alternatesetupnavigation.ValraNorDestination
import androidx.navigation.NavController
import app.addnodes.poststate.PostStepA
import app.addnodes.poststate.PostStepB
import app.addnodes.poststate.PostStepE
import app.addnodes.poststate.PostStepF
import app.addnodes.poststate.PostStepG
import app.addnodes.poststate.PostStepH
import app.addnodes.poststate.PostStepJ
import app.addnodes.poststate.PostStepWaitingForLte
import app.common.destination.DestinationMapper
import app.common.destination.NavigationDestination
import app.common.navigation.PresentationDestination
import app.navigation6.ArgumentsProvider
import app.onboarding.mappers.AddNodesContextMapper
import app.onboarding.navargs.ActionAddNodesFragmentToWaitingForTelreTiaFragment
import app.onboarding.navargs.AddNodesToCellularBackupDirections
import app.onboarding.navargs.AddNodesToFirmwareUpdateDirections
import app.onboarding.navargs.AddNodesToMembershipStartDirections
import app.onboarding.navargs.AddNodesToOptionalLteGatewayTransitionDirections
import app.onboarding.navargs.AddNodesToValraNorDirections
import app.onboarding.navargs.AddNodesToVerifyWifiNetworkDirections
import app.onboarding.navargs.AddNodesToWaitingForLteConfigurationDirections
import app.router.NavigationSafeUtils
import app.router.navigateSafe
import com.galdenix.node.onboarding.ui.addnodes.AddNodesContextUiModel
import com.galdenix.node.onboarding.ui.model.OnboardingContextUiModel
import com.galdenix.node.onboarding.ui.pelleno.model.ValraNorUiModel
import nodecontext.AddNodesContext

/**
 * The add-pods screen's destinations (written for the build from AddNodesFragment, which names it, and the
 * destinations its view model sends): the steps after adding pods (the first commit's nodes.setup destinations, as
 * PostAddNodesStatePresentationMapper's PostStep*) and the other set-up options, each through the first commit's
 * AddNodesTo* directions of the screen; anything else goes on to the global destination mapper. Pods added outside
 * onboarding go on in the settings context (chosen).
 */
class PresentationDestinationMapper(
    private val globalDestinationMapper: DestinationMapper,
    private val addNodesContextPresentationToUiMapper: AddNodesContextMapper,
) : DestinationMapper {

    override fun map(presentationDestination: PresentationDestination): NavigationDestination? =
        when (presentationDestination) {
            is PostStepA -> Directions(AddNodesToCellularBackupDirections(presentationDestination.addNodesContext.toOnboardingContext()))
            is PostStepB -> Directions(AddNodesToMembershipStartDirections(presentationDestination.addNodesContext.toOnboardingContext()))
            is PostStepE -> WaitingForTelreTia(presentationDestination.addNodesContext.toOnboardingContext())
            PostStepF -> Directions(
                AddNodesToValraNorDirections(ValraNorUiModel.SerialNumber, true, false, AddNodesContextUiModel.ONBOARDING)
            )
            is PostStepG -> Directions(AddNodesToFirmwareUpdateDirections(presentationDestination.addNodesContext.toOnboardingContext()))
            is PostStepH -> Directions(AddNodesToVerifyWifiNetworkDirections(presentationDestination.addNodesContext.toOnboardingContext()))
            is PostStepJ -> Directions(
                AddNodesToOptionalLteGatewayTransitionDirections(presentationDestination.addNodesContext.toOnboardingContext())
            )
            is PostStepWaitingForLte -> Directions(
                AddNodesToWaitingForLteConfigurationDirections(
                    addNodesContextPresentationToUiMapper.map(presentationDestination.addNodesContext)
                )
            )
            is ValraNorDestination -> Directions(
                AddNodesToValraNorDirections(
                    ValraNorUiModel.SerialNumber,
                    presentationDestination.isOnboardingRemainingNodes,
                    presentationDestination.showAdvancedConfiguration,
                    addNodesContextPresentationToUiMapper.map(presentationDestination.addNodesContext)
                )
            )
            else -> globalDestinationMapper.map(presentationDestination)
        }

    private fun AddNodesContext.toOnboardingContext(): OnboardingContextUiModel =
        if (this == AddNodesContext.Onboarding) OnboardingContextUiModel.ONBOARDING else OnboardingContextUiModel.SETTINGS

    private data class Directions(private val directions: ArgumentsProvider) : NavigationDestination {
        override fun navigate(navController: NavController) = navController.navigateSafe(directions)
    }

    private data class WaitingForTelreTia(private val onboardingContext: OnboardingContextUiModel) : NavigationDestination {
        override fun navigate(navController: NavController) = NavigationSafeUtils.navigateSafe(
            navController, ActionAddNodesFragmentToWaitingForTelreTiaFragment(onboardingContext)
        )
    }
}
