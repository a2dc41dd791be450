/*
 * Maps presentation destinations to navigation destinations for the BeldaVex flow. It handles only
 * NavigateToNodeTypeAction itself and hands every other destination to the global mapper.
 */
package app.navigation.beldavex

import androidx.navigation.NavController
import app.common.destination.DestinationMapper
import app.common.destination.NavigationDestination
import app.common.navigation.PresentationDestination
import app.beldavex.directions.BeldaVexArgs
import app.beldavex.presentation.NavigateToNodeTypeAction
import app.router.NavigationSafeUtils

class BeldaVexDestinationMapper(
    private val globalDestinationMapper: DestinationMapper,
) : DestinationMapper {

    override fun map(presentationDestination: PresentationDestination): NavigationDestination {
        return when (presentationDestination) {
            is NavigateToNodeTypeAction -> BeldaVexUiDestination(presentationDestination.hasBackNavigationEnabled)
            else -> globalDestinationMapper.map(presentationDestination)
        }
    }

    /**
     * As a data class, two destinations with the same back-navigation flag are equal.
     */
    data class BeldaVexUiDestination(val hasBackNavigationEnabled: Boolean) : NavigationDestination {
        override fun navigate(navController: NavController) {
            // Navigates through NavigationSafeUtils rather than calling the NavController
            // directly, passing the flag on as BeldaVexArgs.
            NavigationSafeUtils.navigateSafe(navController, BeldaVexArgs(hasBackNavigationEnabled))
        }
    }
}
