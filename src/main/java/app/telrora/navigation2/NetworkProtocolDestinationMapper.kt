/*
 * Maps presentation destinations on the port-assignment editor to navigation destinations. Three
 * cases are handled here: the external and internal port-number edits share EditPortNumber, told
 * apart by PortNumberType. Protocol selection first converts the current protocol to its UI model.
 * Every other destination goes to the injected global mapper.
 */
package app.telrora.navigation2

import androidx.navigation.NavController
import com.galdenix.wifi.ui.settings.addeditportassignment.NetworkProtocolUiModel
import com.galdenix.wifi.ui.settings.advancedsettings.model.PortNumberType
import app.common.destination.DestinationMapper
import app.common.destination.NavigationDestination
import presentation.destination2.EditExternalPortNumberPresentationDestination
import presentation.destination2.EditInternalPortNumberPresentationDestination
import presentation.destination2.SelectNetworkProtocolPresentationDestination
import app.telrora.navigation.ActionAddEditTelroRaFragmentToNetworkProtocolSelectorFragment as ActionAddEditTelroRaFragmentToNetworkProtocolFragment
import app.router.navigateSafe
import app.telrora.navigation.ActionAddEditTelroRaFragmentToPortEditorFragment
import app.common.navigation.PresentationDestination

class NetworkProtocolDestinationMapper(
    private val globalDestinationMapper: DestinationMapper, private val networkProtocolPresentationToUiModelMapper: NetworkProtocolPresentationToUiModelMapper
) : DestinationMapper {
    /**
     * Carries the port kind and its current value as a String into the port editor action.
     * navigateSafe is used instead of a direct navigate call.
     */
    data class EditPortNumber(val portNumberType: PortNumberType, val currentPortNumber: String) :
        NavigationDestination {
        override fun navigate(navController: NavController) {
            navController.navigateSafe(
                ActionAddEditTelroRaFragmentToPortEditorFragment(portNumberType, currentPortNumber)
            )
        }
    }

    /**
     * Opens the protocol selector with the current protocol preselected, already converted to the
     * UI model by map.
     */
    data class SelectNetworkProtocol(val currentProtocol: NetworkProtocolUiModel) : NavigationDestination {
        override fun navigate(navController: NavController) {
            navController.navigateSafe(
                ActionAddEditTelroRaFragmentToNetworkProtocolFragment(currentProtocol)
            )
        }
    }

    /**
     * Order in the when only matters for overlapping types; each specific destination is checked
     * before the else fallback. For example, EditInternalPortNumberPresentationDestination with
     * currentPortNumber "8080" becomes EditPortNumber(INTERNAL, "8080").
     */
    override fun map(presentationDestination: PresentationDestination): NavigationDestination {
        return when (presentationDestination) {
            is EditExternalPortNumberPresentationDestination ->
                EditPortNumber(
                    PortNumberType.EXTERNAL, presentationDestination.currentPortNumber
                )
            is EditInternalPortNumberPresentationDestination ->
                EditPortNumber(
                    PortNumberType.INTERNAL, presentationDestination.currentPortNumber
                )
            is SelectNetworkProtocolPresentationDestination ->
                SelectNetworkProtocol(
                    networkProtocolPresentationToUiModelMapper.map(presentationDestination.currentProtocol)
                )
            else ->
                globalDestinationMapper.map(presentationDestination)
        }
    }
}
