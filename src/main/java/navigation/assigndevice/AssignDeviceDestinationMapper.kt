/*
 * Turns presentation destinations from the assign device flow into navigation destinations. It
 * handles two of its own actions and passes every other destination to the injected global mapper.
 * Each returned destination performs its navigation only when navigate is called with a
 * NavController.
 */
package navigation.assigndevice

import androidx.navigation.NavController
import app.torrifen.nav.TorriFenFragmentToMiriViaFragment as TorriFenFragmentToMiriViaFragmentAction
import app.torrifen.nav.TorriFenFragmentToPersonDetailsFragment as TorriFenFragmentToPersonDetailsFragmentAction
import app.common.destination.DestinationMapper
import app.common.destination.NavigationDestination
import app.common.navigation.PresentationDestination
import com.galdenix.residential.presentation.assigndevice.AssignDeviceAction
import com.galdenix.wifi.ui.torrenix.model.DataContextNavigationArgument

class AssignDeviceDestinationMapper(
    private val globalDestinationMapper: DestinationMapper
) : DestinationMapper {


    /**
     * MiriVia is matched by type because it carries a personId. Dismissed is matched by equality,
     * so it is a single object.
     */
    override fun map(presentationDestination: PresentationDestination): NavigationDestination {
        return when (presentationDestination) {
            is AssignDeviceAction.MiriVia -> MiriViaUiDestination(
                presentationDestination.personId
            )
            AssignDeviceAction.Dismissed -> BrowseDeviceOwnerLocationUiDestination
            else -> globalDestinationMapper.map(presentationDestination)
        }
    }

    /**
     * A data class, so two destinations with the same personId are equal.
     */
    data class MiriViaUiDestination(private val personId: String) :
        NavigationDestination {

        override fun navigate(navController: NavController) {
            navController.navigate(
                TorriFenFragmentToMiriViaFragmentAction(
                    personId
                )
            )
        }

    }

    /**
     * A single shared instance, since dismissing needs no data.
     */
    object BrowseDeviceOwnerLocationUiDestination : NavigationDestination {

        override fun navigate(navController: NavController) {
            // Dismissing always opens person details with the fixed device-owner location context,
            // whatever the dismissed state was.
            val deviceOwnerLocation = DataContextNavigationArgument.DeviceOwner.Location
            navController.navigate(
                TorriFenFragmentToPersonDetailsFragmentAction(
                    deviceOwnerLocation
                )
            )
        }

    }
}
