/*
 * Maps presentation-layer destinations to navigation actions. The event-details URL action sheet
 * becomes a local destination that opens the bottom sheet with its URL. Every other destination is
 * passed to the global mapper. The result's navigate carries out the move on a NavController.
 */
package app.torrenix.navigation2

import androidx.navigation.NavController
import app.common.destination.DestinationMapper
import app.common.destination.NavigationDestination
import app.common.navigation.PresentationDestination
import app.torrenix.navigation.GuardEventUrlBottomSheetDirections
import app.hostaddress.destination.EventDetailsUrlActionSheetDestination

class EventDetailsDestinationMapper(
    private val globalDestinationMapper: DestinationMapper
) : DestinationMapper {
    override fun map(presentationDestination: PresentationDestination): NavigationDestination {
        return when (presentationDestination) {
            is EventDetailsUrlActionSheetDestination.EventDetailsUrlActionSheet -> {
                EventDetailsUrlActionSheetUiDestination(presentationDestination.url)
            }
            else -> {
                globalDestinationMapper.map(presentationDestination)
            }
        }
    }

    /**
     * A data class, so two instances with the same url compare equal; navigate passes the url as
     * the bottom sheet's argument.
     */
    data class EventDetailsUrlActionSheetUiDestination(val url: String) : NavigationDestination {
        override fun navigate(navController: NavController) {
            navController.navigate(GuardEventUrlBottomSheetDirections(url))
        }
    }
}
