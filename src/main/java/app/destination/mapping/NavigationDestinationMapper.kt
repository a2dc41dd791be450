/*
 * Turns presentation destinations into navigation destinations. It handles one case itself and
 * hands every other destination to an injected global mapper, so this mapper sits in front of that
 * one.
 */
package app.destination.mapping

import androidx.navigation.NavController
import app.common.destination.DestinationMapper
import app.common.destination.NavigationDestination
import app.common.navigation.PresentationDestination
import app.house.HouseFragmentDirections
import app.router.NavigationSafeUtils
import com.galdenix.residential.presentation.setuplocationname.SetupLocationNameAction

class NavigationDestinationMapper(
    private val globalDestinationMapper: DestinationMapper
) : DestinationMapper {

    override fun map(presentationDestination: PresentationDestination): NavigationDestination {
        return when (presentationDestination) {
            // The Dismiss action from location-name setup is matched against its singleton
            // INSTANCE and routed to the launch fragment; any other destination falls through to
            // the global mapper.
            SetupLocationNameAction.Dismiss.INSTANCE -> LaunchFragmentDestination

            else -> globalDestinationMapper.map(presentationDestination)
        }
    }

    object LaunchFragmentDestination : NavigationDestination {
        override fun navigate(navController: NavController) {
            // Navigates through the safe-navigation helper, with the location definition flag set
            // to true.
            NavigationSafeUtils.navigateSafe(navController,
                HouseFragmentDirections.actionGlobalActionToLaunchFragment(
                    isLocationDefinitionEnabled = true
                ),
            )
        }
    }
}
