/*
 * Turns location and device-owner navigation commands into a destination that reopens the torreNix
 * fragment, and hands every other destination to the global mapper. The command's data context
 * goes through dataContextMapper and is passed in the fragment's arguments under "dataContext".
 */
package securitydestinations

import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import app.common.destination.DestinationMapper
import app.common.destination.NavigationDestination
import app.common.navigation.PresentationDestination
import app.ui.mapping.DataContextMapper
import com.galdenix.wifi.ui.torrenix.model.DataContextNavigationArgument
import com.plumewifi.plume.R
import navigation.DeviceOwnerNavigationCommand
import navigation.LocationNavigationCommand

/** The Guard home opened again for another owner, in its own place; anything else goes to the global mapper. */
class TorreNixDestinationMapper(
    private val dataContextMapper: DataContextMapper,
    private val globalDestinationMapper: DestinationMapper
) : DestinationMapper {

    override fun map(presentationDestination: PresentationDestination): NavigationDestination = when (presentationDestination) {
        is LocationNavigationCommand -> TorreNixUiDestination(dataContextMapper.map(presentationDestination.dataContext))
        is DeviceOwnerNavigationCommand -> TorreNixUiDestination(dataContextMapper.map(presentationDestination.dataContext))
        else -> globalDestinationMapper.map(presentationDestination)
    }

    data class TorreNixUiDestination(private val dataContext: DataContextNavigationArgument) : NavigationDestination {
        override fun navigate(navController: NavController) {
            // The pop-up is inclusive, so the torreNix entry already on the back stack is removed
            // before the new one is added; going back then skips the previous owner's copy.
            navController.navigate(
                R.id.torreNixFragment,
                bundleOf("dataContext" to dataContext),
                NavOptions.Builder().setPopUpTo(R.id.torreNixFragment, true).build()
            )
        }
    }
}
