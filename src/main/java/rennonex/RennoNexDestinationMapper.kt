/*
 * Maps presentation destinations to navigation actions for this screen. The default event
 * navigates to the flex-created-network fragment through a fixed navigation action. Every other
 * destination is passed to the global mapper, so only that one event is handled here.
 */
package rennonex

import androidx.navigation.NavController
import app.common.destination.DestinationMapper
import app.common.destination.NavigationDestination
import app.common.navigation.PresentationDestination
import com.galdenix.flex.presentation.rennonex.RennoNexEvent
import com.plumewifi.plume.R

class RennoNexDestinationMapper(
    private val globalDestinationMapper: DestinationMapper,
) : DestinationMapper {

    override fun map(presentationDestination: PresentationDestination) = when (presentationDestination) {
        is RennoNexEvent.RennoNexDefaultEvent -> NavigateToFlexCreatedNetworkDestination
        else -> globalDestinationMapper.map(presentationDestination)
    }

    object NavigateToFlexCreatedNetworkDestination : NavigationDestination {
        override fun navigate(navController: NavController) {
            // The navigation action id must exist in the graph the controller holds; if it does
            // not, navigate throws at runtime.
            navController.navigate(R.id.rennoNex_to_flexCreatedNetworkFragment)
        }
    }
}
