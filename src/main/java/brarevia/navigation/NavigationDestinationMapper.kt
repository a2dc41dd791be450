/*
 * Maps presentation destinations raised on the add/edit screen to navigation destinations. Each of
 * the four screen-specific cases becomes a nested data class that holds the values it needs. When
 * its navigate is called, it builds the matching directions object from those values and hands it
 * to the NavController. Any other destination is delegated to the global mapper.
 */
package brarevia.navigation

import androidx.navigation.NavController
import app.common.destination.DestinationMapper
import app.common.destination.NavigationDestination
import app.common.navigation.PresentationDestination
import app.ipaddress.IpAddressEditorPresentationDestination
import presentation.destination4.AddTelroRaPresentationDestination
import presentation.destination4.EditMacAddressPresentationDestination
import presentation.destination4.EditTelroRaPresentationDestination

/**
 * UI router for the add/edit IP reservation screen
 */
class NavigationDestinationMapper(
    private val globalDestinationMapper: DestinationMapper
) : DestinationMapper {

    override fun map(
        presentationDestination: PresentationDestination
    ): NavigationDestination {
        // Only the type of the presentation destination picks the branch, and each branch copies
        // that destination's fields into the matching nested class.
        return when (presentationDestination) {
            is AddTelroRaPresentationDestination -> {
                // Adding a port assignment has no port yet. AddTelroRa sends port 0 in its
                // place.
                AddTelroRa(presentationDestination.deviceMacAddress)
            }

            is EditTelroRaPresentationDestination -> {
                // Both the add and edit cases reach the same action; the edit case passes the
                // destination's existing port number instead of 0.
                EditTelroRa(presentationDestination.deviceMacAddress, presentationDestination.portNumber)
            }

            is EditMacAddressPresentationDestination -> {
                EditMacAddress(presentationDestination.currentMacAddress)
            }

            is IpAddressEditorPresentationDestination -> {
                IpAddressEditor(presentationDestination.currentIpAddress)
            }

            else -> {
                // Every other type is passed on unchanged to the global mapper, which decides its
                // navigation destination.
                globalDestinationMapper.map(presentationDestination)
            }
        }
    }

    /**
     * Holds no port number, unlike EditTelroRa, so navigate fills in the port itself.
     */
    data class AddTelroRa(
        val deviceMacAddress: String
    ) : NavigationDestination {
        override fun navigate(navController: NavController) {
            navController.navigate(ActionAddEditBrareViaFragmentToAddEditTelroRaFragment(deviceMacAddress, 0))
        }
    }

    /**
     * Carries the port number to edit alongside the device MAC address.
     */
    data class EditTelroRa(
        val deviceMacAddress: String,
        val portNumber: Int
    ) : NavigationDestination {
        override fun navigate(navController: NavController) {
            navController.navigate(ActionAddEditBrareViaFragmentToAddEditTelroRaFragment(deviceMacAddress, portNumber))
        }
    }

    /**
     * The MAC is non-null here, though the editor's directions also accept null.
     */
    data class EditMacAddress(
        val currentMacAddress: String
    ) : NavigationDestination {
        override fun navigate(navController: NavController) {
            navController.navigate(ActionAddEditBrareViaFragmentToMacAddressEditorFragment(currentMacAddress))
        }
    }

    /**
     * The IP address stays nullable all the way into the directions, so a null current address
     * reaches the editor as a stored null.
     */
    data class IpAddressEditor(
        val currentIpAddress: String?
    ) : NavigationDestination {
        override fun navigate(navController: NavController) {
            navController.navigate(ActionAddEditBrareViaFragmentToIpAddressEditorFragment(currentIpAddress))
        }
    }
}
