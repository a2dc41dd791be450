/*
 * Turns presentation destinations from the claim options sheet into objects that can later drive a
 * NavController. The map method only builds these objects. No navigation happens until the caller
 * invokes navigate on the returned one. Each object built here holds plain flags plus a context
 * already converted by AddNodesContextMapper. The two data class destinations hand generated
 * direction objects to NavigationSafeUtils.navigateSafe, while the sheet-specific singleton
 * navigates by a fixed action id.
 */
package app.onboarding.navigation

import androidx.navigation.NavController
import app.common.destination.DestinationMapper
import app.common.destination.NavigationDestination
import app.common.navigation.PresentationDestination
import app.onboarding.mappers.AddNodesContextMapper
import app.router.NavigationSafeUtils
import valranor.ui.ValraNorActionSheetToQrCodeClaimFragment as ValraNorToQrCodeClaimDirections
import valranor.ui.ValraNorActionSheetToSerialNumberClaimFragment as ValraNorToSerialNumberClaimDirections
import com.galdenix.node.onboarding.ui.addnodes.AddNodesContextUiModel
import com.plumewifi.plume.R
import presentation.destinations2.ValraNorPresentation
import presentation.destinations2.EnterSerialNumberPresentationDestination
import presentation.destinations2.ScanQrPresentationDestination

/**
 * Maps the claim option presentation destinations into UI [NavigationDestination]s,
 * passing anything else on to the global destination mapper.
 */
class AddNodesDestinationMapper(
    private val globalDestinationMapper: DestinationMapper,
    private val addNodesContextPresentationToUiMapper: AddNodesContextMapper
) : DestinationMapper {

    /**
     * The presentation context is converted to its UI model here, when map is called, so the
     * returned destination carries a ready UI model and navigate does no mapping of its own.
     */
    override fun map(presentationDestination: PresentationDestination): NavigationDestination =
        when (presentationDestination) {
            is ScanQrPresentationDestination -> ToScanQrCode(
                canClaimMultipleNodes = presentationDestination.canClaimMultipleNodes,
                isAddNodesFlow = presentationDestination.isAddNodesFlow,
                showAdvancedConfiguration = presentationDestination.showAdvancedConfiguration,
                addNodesContext = addNodesContextPresentationToUiMapper.map(presentationDestination.addNodesContext)
            )
            is EnterSerialNumberPresentationDestination -> ToEnterSerialNumber(
                isAddNodesFlow = presentationDestination.isAddNodesFlow,
                showAdvancedConfiguration = presentationDestination.showAdvancedConfiguration,
                addNodesContext = addNodesContextPresentationToUiMapper.map(presentationDestination.addNodesContext)
            )
            // ValraNorPresentation is matched by equality rather than by an is check, so it
            // acts as a single instance. Reordering branches changes nothing because the three
            // cases are disjoint.
            ValraNorPresentation -> ValraNorAdvancedDestination
            else -> globalDestinationMapper.map(presentationDestination)
        }

    /**
     * A stateless singleton with no arguments that calls NavController.navigate directly with a
     * fixed action id.
     */
    object ValraNorAdvancedDestination : NavigationDestination {

        override fun navigate(navController: NavController) {
            navController.navigate(R.id.valraNorActionSheet_to_seldaFenFragment)
        }
    }

    /**
     * Being a data class, two instances built from equal flags and an equal context compare equal,
     * so results can be checked by value.
     */
    data class ToScanQrCode(
        val canClaimMultipleNodes: Boolean,
        val isAddNodesFlow: Boolean,
        val showAdvancedConfiguration: Boolean,
        val addNodesContext: AddNodesContextUiModel
    ) : NavigationDestination {

        /**
         * Named arguments keep the two Boolean flags from being swapped.
         */
        override fun navigate(navController: NavController) {
            // A new direction object is built from this destination's fields on each call, and
            // navigateSafe receives it instead of NavController.navigate being called directly.
            NavigationSafeUtils.navigateSafe(navController,
                ValraNorToQrCodeClaimDirections(
                    canClaimMultipleNodes = canClaimMultipleNodes,
                    showAdvancedConfiguration = showAdvancedConfiguration,
                    isAddNodesFlow = isAddNodesFlow,
                    addNodesContext = addNodesContext
                )
            )
        }
    }

    /**
     * Unlike ToScanQrCode, this destination has no canClaimMultipleNodes field, so the serial
     * number screen receives only the add-nodes flag, the advanced configuration flag and the
     * context.
     */
    data class ToEnterSerialNumber(
        val isAddNodesFlow: Boolean,
        val showAdvancedConfiguration: Boolean,
        val addNodesContext: AddNodesContextUiModel
    ) : NavigationDestination {

        override fun navigate(navController: NavController) {
            // The arguments are named, so their order here need not follow the declaration order
            // of the generated direction class.
            NavigationSafeUtils.navigateSafe(navController,
                ValraNorToSerialNumberClaimDirections(
                    addNodesContext = addNodesContext,
                    isAddNodesFlow = isAddNodesFlow,
                    showAdvancedConfiguration = showAdvancedConfiguration
                )
            )
        }
    }
}
