/*
 * Maps presentation destinations to navigation destinations for the device profile editor. Every
 * SaveAction yields the single shared AccessPermissionToPeopleDestination object, and all other
 * destinations are passed unchanged to the injected global mapper.
 */
package app.navigation.destinations4

import androidx.navigation.NavController
import app.common.destination.DestinationMapper
import app.common.destination.NavigationDestination
import app.common.navigation.PresentationDestination
import com.galdenix.residential.presentation.editdeviceprofile.EditDeviceProfileAction
import com.plumewifi.plume.R

// Handles the save action of the device profile editor; everything else goes to the global mapper.
class EditDeviceProfileDestinationMapper(
    private val globalDestinationMapper: DestinationMapper
) : DestinationMapper {

    override fun map(
        presentationDestination: PresentationDestination
    ): NavigationDestination =
        when (presentationDestination) {
            is EditDeviceProfileAction.SaveAction -> {
                AccessPermissionToPeopleDestination
            }
            else -> globalDestinationMapper.map(presentationDestination)
        }

    object AccessPermissionToPeopleDestination : NavigationDestination {
        override fun navigate(navController: NavController) {
            // Navigates with an action id rather than a destination id, so the controller's
            // current destination must offer this action for the call to succeed.
            navController.navigate(R.id.app_access_permission_fragment_to_people_fragment)
        }
    }
}
