/*
 * Open base mapper that picks a UI destination by presentation type and falls back to the global
 * mapper for everything else. Subclasses override map to test extra types first and then call
 * super. Each matched branch converts the presentation context once, with AddNodesContextMapper,
 * before the destination object is created. Navigation waits until navigate is called, which wraps
 * the fields in a generated direction and passes it to NavigationSafeUtils.navigateSafe.
 */
package app.onboarding.navigation

import androidx.navigation.NavController
import app.common.destination.DestinationMapper
import app.common.destination.NavigationDestination
import app.common.navigation.PresentationDestination
import app.onboarding.mappers.AddNodesContextMapper
import app.router.NavigationSafeUtils
import com.galdenix.node.onboarding.ui.addnodes.AddNodesContextUiModel
import com.galdenix.node.onboarding.ui.pelleno.model.ValraNorUiModel
import ui.actions.SerialNumberClaimFragmentToAddNodesFragment as NodeSetupToAddNodesDirections
import ui.actions.SerialNumberClaimFragmentToValraNorActionSheet as NodeSetupToOtherSetupOptionsDirections
import presentation.destinations2.AddNodePresentationDestination as AddNodesPresentationDestination
import presentation.destinations2.OtherSetupOptionsPresentationDestination

/**
 * Maps the add nodes and other setup options presentation destinations into UI [NavigationDestination]s,
 * passing anything else on to the global destination mapper.
 */
open class AddNodesDestinationMapperBase(
    private val globalDestinationMapper: DestinationMapper,
    private val addNodesContextPresentationToUiMapper: AddNodesContextMapper
) : DestinationMapper {

    /**
     * The return type is nullable so that overrides, like the VariantB mapper, can keep the same
     * signature while adding their own cases ahead of these.
     */
    override fun map(presentationDestination: PresentationDestination): NavigationDestination? =
        when (presentationDestination) {
            is OtherSetupOptionsPresentationDestination -> OtherSetupOptionsUiDestination(
                isAddNodesFlow = presentationDestination.isAddNodesFlow,
                addNodesContext = addNodesContextPresentationToUiMapper.map(presentationDestination.addNodesContext),
                showAdvancedConfiguration = presentationDestination.showAdvancedConfiguration
            )
            is AddNodesPresentationDestination -> AddNodesUiDestination(
                addNodesContext = addNodesContextPresentationToUiMapper.map(presentationDestination.addNodesContext)
            )
            else -> globalDestinationMapper.map(presentationDestination)
        }

    /**
     * It holds only the converted context, which navigate passes positionally as the single
     * argument of the generated direction.
     */
    data class AddNodesUiDestination(
        val addNodesContext: AddNodesContextUiModel
    ) : NavigationDestination {

        override fun navigate(navController: NavController) {
            NavigationSafeUtils.navigateSafe(navController,
                NodeSetupToAddNodesDirections(addNodesContext)
            )
        }
    }

    /**
     * The field order here differs from the argument order used in navigate, so each value is
     * placed by position below.
     */
    data class OtherSetupOptionsUiDestination(
        val isAddNodesFlow: Boolean,
        val addNodesContext: AddNodesContextUiModel,
        val showAdvancedConfiguration: Boolean
    ) : NavigationDestination {

        override fun navigate(navController: NavController) {
            // The arguments are positional and must follow the generated constructor: a claim type
            // fixed to ValraNorUiModel.SerialNumber, then isAddNodesFlow,
            // showAdvancedConfiguration and addNodesContext. Swapping the two Booleans would still
            // compile.
            NavigationSafeUtils.navigateSafe(navController,
                NodeSetupToOtherSetupOptionsDirections(
                    ValraNorUiModel.SerialNumber,
                    isAddNodesFlow,
                    showAdvancedConfiguration,
                    addNodesContext
                )
            )
        }
    }
}
