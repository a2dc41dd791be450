/*
 * Turns presentation-layer destinations from the node onboarding flow into NavigationDestination
 * objects that drive a NavController. map matches eight specific destination types and converts
 * each one's add-nodes context to a UI model; every other destination goes to the injected global
 * mapper. Each nested class holds its converted arguments. When navigate is called, it builds the
 * matching generated directions object and passes it to NavigationSafeUtils.navigateSafe. Two
 * converters are injected, and which one a branch uses depends on the model the target screen's
 * directions take.
 */
package app.navigation.destinations2

import androidx.navigation.NavController
import app.common.destination.DestinationMapper
import app.common.destination.NavigationDestination
import app.common.navigation.GlobalPresentationDestination
import app.common.navigation.PresentationDestination
import nodecontext.AddNodesContext
import nodes.setup.CellularBackup as CellularBackupPresentation
import nodes.setup.FirmwareUpdate as FirmwareUpdatePresentation
import nodes.setup.MembershipStarts as MembershipStartsPresentation
import nodes.setup.OptionalLteNodeGatewayTransition as OptionalLteNodeGatewayPresentation
import nodes.setup.ValraNorOptions as ToValraNorPresentation
import nodes.setup.VerifyWifiNetwork as VerifyWifiNetworkPresentation
import nodes.setup.WaitingForTelreTia as WaitForTelreTiaPresentation
import nodes.setup.WaitingForLteConfiguration as WaitingForLteConfigurationPresentation
import app.onboarding.mappers.AddNodesContextMapper
import app.onboarding.mappers.OnboardingContextMapper
import app.onboarding.navargs.ActionAddNodesFragmentToWaitingForTelreTiaFragment as ActionAddNodesToWaitingForTelreTia
import app.onboarding.navargs.AddNodesToValraNorDirections
import app.onboarding.navargs.AddNodesToCellularBackupDirections
import app.onboarding.navargs.AddNodesToFirmwareUpdateDirections
import app.onboarding.navargs.AddNodesToMembershipStartDirections
import app.onboarding.navargs.AddNodesToOptionalLteGatewayTransitionDirections
import app.onboarding.navargs.AddNodesToVerifyWifiNetworkDirections
import app.onboarding.navargs.AddNodesToWaitingForLteConfigurationDirections
import app.router.NavigationSafeUtils
import com.galdenix.node.onboarding.ui.addnodes.AddNodesContextUiModel
import com.galdenix.node.onboarding.ui.pelleno.model.ValraNorUiModel
import com.galdenix.node.onboarding.ui.model.OnboardingContextUiModel
import onboarding.actions.OnboardingDirections

/**
 * Implements DestinationMapper itself, so it can stand wherever the global mapper is expected
 * while handling the onboarding destinations first.
 */
class PresentationDestinationMapper(
    private val globalDestinationMapper: DestinationMapper,
    private val addNodesContextPresentationToUiMapper: AddNodesContextMapper,
    private val addNodesToOnboardingContextUiMapper: OnboardingContextMapper
) : DestinationMapper {
    /**
     * Six branches convert the context to an OnboardingContextUiModel: membership, telre tia,
     * firmware, cellular backup, LTE gateway and Wi-Fi verification. The alternate setup and LTE
     * configuration branches convert it to an AddNodesContextUiModel instead. For the alternate
     * setup screen, isAddNodesFlow is true when the context is AddNodesContext.Onboarding or
     * isOnboardingRemainingNodes is set. For example, a non-onboarding context with
     * isOnboardingRemainingNodes false gives false.
     */
    override fun map(presentationDestination: PresentationDestination): NavigationDestination {
        // The first matching is check wins. Anything unmatched, including global destinations
        // other than WebDestination, is returned straight from the global mapper.
        return when (presentationDestination) {
            is MembershipStartsPresentation -> PresentationDestinationMapper.MembershipStartsUiDestination(
                addNodesToOnboardingContextUiMapper.map(
                    presentationDestination.addNodesContext
                )
            )
            is ToValraNorPresentation -> PresentationDestinationMapper.ToValraNorUiDestination(
                presentationDestination.showAdvancedConfiguration,
                presentationDestination.addNodesContext == AddNodesContext.Onboarding || presentationDestination.isOnboardingRemainingNodes,
                addNodesContextPresentationToUiMapper.map(presentationDestination.addNodesContext)
            )
            is GlobalPresentationDestination.WebDestination -> PresentationDestinationMapper.ToWebViewDestination(
                presentationDestination.url
            )
            is WaitForTelreTiaPresentation -> PresentationDestinationMapper.WaitForTelreTiaUiDestination(
                addNodesToOnboardingContextUiMapper.map(
                    presentationDestination.addNodesContext
                )
            )
            is FirmwareUpdatePresentation -> PresentationDestinationMapper.FirmwareUpdateUiDestination(
                addNodesToOnboardingContextUiMapper.map(
                    presentationDestination.addNodesContext
                )
            )
            is CellularBackupPresentation -> PresentationDestinationMapper.CellularBackupUiDestination(
                addNodesToOnboardingContextUiMapper.map(
                    presentationDestination.addNodesContext
                )
            )
            is OptionalLteNodeGatewayPresentation -> PresentationDestinationMapper.OptionalLteNodeGatewayUiDestination(
                addNodesToOnboardingContextUiMapper.map(
                    presentationDestination.addNodesContext
                )
            )
            is WaitingForLteConfigurationPresentation -> PresentationDestinationMapper.WaitingForLteConfiguration(
                addNodesContextPresentationToUiMapper.map(presentationDestination.addNodesContext)
            )
            is VerifyWifiNetworkPresentation -> PresentationDestinationMapper.VerifyWifiNetworkUiDestination(
                addNodesToOnboardingContextUiMapper.map(presentationDestination.addNodesContext)
            )
            else -> return globalDestinationMapper.map(presentationDestination)
        }
    }

    /**
     * Unlike the other destinations that hold only a context, this one passes a fixed true to its
     * directions as the second argument after the context.
     */
    data class CellularBackupUiDestination(private val onboardingContext: OnboardingContextUiModel) :
        NavigationDestination {
        override fun navigate(navController: NavController) {
            NavigationSafeUtils.navigateSafe(
                navController,
                AddNodesToCellularBackupDirections(onboardingContext, true)
            )
        }
    }

    /**
     * Holds only the converted onboarding context. Being a data class, it equals any other
     * instance that holds an equal context.
     */
    data class FirmwareUpdateUiDestination(private val onboardingContext: OnboardingContextUiModel) :
        NavigationDestination {
        override fun navigate(navController: NavController) {
            NavigationSafeUtils.navigateSafe(
                navController,
                AddNodesToFirmwareUpdateDirections(onboardingContext)
            )
        }
    }

    /**
     * Same shape as the firmware destination; only the generated directions class differs.
     */
    data class MembershipStartsUiDestination(private val onboardingContext: OnboardingContextUiModel) :
        NavigationDestination {
        override fun navigate(navController: NavController) {
            NavigationSafeUtils.navigateSafe(
                navController,
                AddNodesToMembershipStartDirections(onboardingContext)
            )
        }
    }

    /**
     * Builds the LTE gateway transition directions from the onboarding context alone, with no
     * extra flags.
     */
    data class OptionalLteNodeGatewayUiDestination(private val onboardingContext: OnboardingContextUiModel) :
        NavigationDestination {
        override fun navigate(navController: NavController) {
            NavigationSafeUtils.navigateSafe(
                navController,
                AddNodesToOptionalLteGatewayTransitionDirections(onboardingContext)
            )
        }
    }

    /**
     * showAdvancedConfiguration is public while the other two fields are private, so from outside
     * only that flag can be read back.
     */
    data class ToValraNorUiDestination(
        val showAdvancedConfiguration: Boolean,
        private val isAddNodesFlow: Boolean,
        private val addNodesContext: AddNodesContextUiModel
    ) : NavigationDestination {
        override fun navigate(navController: NavController) {
            // The alternate setup screen always opens with ValraNorUiModel.All; only the two
            // flags and the context vary.
            NavigationSafeUtils.navigateSafe(
                navController,
                AddNodesToValraNorDirections(
                    ValraNorUiModel.All,
                    isAddNodesFlow,
                    showAdvancedConfiguration,
                    addNodesContext
                )
            )
        }
    }

    /**
     * The url is forwarded unchanged to the global web view action from OnboardingDirections, not
     * to an AddNodes directions class.
     */
    data class ToWebViewDestination(private val url: String) : NavigationDestination {
        override fun navigate(navController: NavController) {
            NavigationSafeUtils.navigateSafe(
                navController,
                OnboardingDirections.globalActionToWebView(url)
            )
        }
    }

    /**
     * Holds the onboarding context UI model, converted from the add-nodes context in map.
     */
    data class VerifyWifiNetworkUiDestination(private val onboardingContext: OnboardingContextUiModel) :
        NavigationDestination {
        override fun navigate(navController: NavController) {
            NavigationSafeUtils.navigateSafe(
                navController,
                AddNodesToVerifyWifiNetworkDirections(onboardingContext)
            )
        }
    }

    /**
     * Uses ActionAddNodesFragmentToWaitingForTelreTiaFragment, imported under a shorter alias, in
     * place of a Directions-named class.
     */
    data class WaitForTelreTiaUiDestination(private val onboardingContext: OnboardingContextUiModel) :
        NavigationDestination {
        override fun navigate(navController: NavController) {
            NavigationSafeUtils.navigateSafe(
                navController,
                ActionAddNodesToWaitingForTelreTia(onboardingContext)
            )
        }
    }

    /**
     * Apart from the alternate setup destination, this is the only one that carries the add-nodes
     * context UI model instead of the onboarding context UI model.
     */
    data class WaitingForLteConfiguration(private val addNodesContext: AddNodesContextUiModel) :
        NavigationDestination {
        override fun navigate(navController: NavController) {
            NavigationSafeUtils.navigateSafe(
                navController,
                AddNodesToWaitingForLteConfigurationDirections(addNodesContext)
            )
        }
    }
}
