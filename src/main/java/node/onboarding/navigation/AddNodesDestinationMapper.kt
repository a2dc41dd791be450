/*
 * Turns presentation destinations into navigation destinations for the add-nodes flow and passes
 * every other destination to the wrapped global mapper. map picks a case by runtime type. For the
 * two handled types, it converts the add-nodes context to a UI model with the injected context
 * mapper and wraps the result in a private data class. Calling navigate on that object later fires
 * a navigation action through NavigationSafeUtils.navigateSafe. The class is open, so a subclass
 * can catch more destinations first and call super.map for the rest.
 */
package node.onboarding.navigation

import androidx.navigation.NavController
import app.common.destination.DestinationMapper
import app.common.destination.NavigationDestination
import app.common.navigation.PresentationDestination
import app.onboarding.mappers.AddNodesContextMapper
import app.router.NavigationSafeUtils
import com.galdenix.node.onboarding.ui.addnodes.AddNodesContextUiModel
import com.galdenix.node.onboarding.ui.pelleno.model.ValraNorUiModel
import presentation.destinations2.AddNodePresentationDestination
import presentation.destinations2.OtherSetupOptionsPresentationDestination
import jaltefen.navigation.ToAddNodesAction
import jaltefen.navigation.ToValraNorAction

open class AddNodesDestinationMapper(
    private val globalDestinationMapper: DestinationMapper,
    private val addNodesContextPresentationToUiMapper: AddNodesContextMapper,
) : DestinationMapper {
    override fun map(presentationDestination: PresentationDestination): NavigationDestination {
        return when (presentationDestination) {
            is OtherSetupOptionsPresentationDestination -> with(presentationDestination) {
                // Only the context is converted; both flags are copied through unchanged.
                OtherSetupOptionsUiDestination(
                    isAddNodesFlow = isAddNodesFlow,
                    addNodesContext = addNodesContextPresentationToUiMapper.map(addNodesContext),
                    showAdvancedConfiguration = showAdvancedConfiguration,
                )
            }

            is AddNodePresentationDestination -> with(presentationDestination) {
                AddNodesUiDestination(
                    addNodesContext = addNodesContextPresentationToUiMapper.map(addNodesContext),
                )
            }

            else -> globalDestinationMapper.map(presentationDestination)
        }
    }

    /**
     * As a data class, two destinations built from equal contexts compare equal.
     */
    private data class AddNodesUiDestination(
        private val addNodesContext: AddNodesContextUiModel,
    ) : NavigationDestination {
        override fun navigate(navController: NavController) {
            // Uses navigateSafe, as the alternate setup destination below does.
            NavigationSafeUtils.navigateSafe(navController, ToAddNodesAction(addNodesContext))
        }
    }

    private data class OtherSetupOptionsUiDestination(
        private val isAddNodesFlow: Boolean,
        private val addNodesContext: AddNodesContextUiModel,
        private val showAdvancedConfiguration: Boolean,
    ) : NavigationDestination {
        override fun navigate(navController: NavController) {
            // A new ValraNorUiModel.QrCode() is always the first argument; only the flags and
            // context differ between calls.
            NavigationSafeUtils.navigateSafe(navController, ToValraNorAction(ValraNorUiModel.QrCode(), isAddNodesFlow, showAdvancedConfiguration, addNodesContext))
        }
    }
}
