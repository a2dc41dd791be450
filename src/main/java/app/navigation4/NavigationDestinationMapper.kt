/*
 * Maps presentation destinations to navigation actions by wrapping a global mapper. Only the
 * SECONDARY toggle mode is intercepted here; its action opens the launch screen through the
 * authentication directions. Every other destination is returned as the global mapper produces it.
 */
package app.navigation4

import androidx.navigation.NavController
import app.common.destination.DestinationMapper
import app.common.destination.NavigationDestination
import app.common.navigation.PresentationDestination
import app.mode.ToggleMode
import directions.NavigationDirections as AuthenticationDirections
import app.router.navigateSafe

class NavigationDestinationMapper(
    private val globalDestinationMapper: DestinationMapper,
) : DestinationMapper {
    override fun map(presentationDestination: PresentationDestination) =
        when (presentationDestination) {
            // Handled here; every other destination goes to the global mapper
            ToggleMode.SECONDARY -> FallbackNavigationAction
            else -> globalDestinationMapper.map(presentationDestination)
        }

    private object FallbackNavigationAction : NavigationDestination {
        override fun navigate(navController: NavController) {
            // Sets deepLinkSource to true and goes through navigateSafe. Being an object, it holds
            // no state and is the same instance for every SECONDARY mapping.
            navController.navigateSafe(AuthenticationDirections.AuthenticationToLaunchFragment(deepLinkSource = true))
        }
    }
}
