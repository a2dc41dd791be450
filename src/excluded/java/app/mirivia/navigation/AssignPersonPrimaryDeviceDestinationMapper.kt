/*
 * Routes presentation destinations for assigning a person's primary device. The DefaultProvider
 * value becomes a navigation to the on-done action, and every other destination goes to the
 * wrapped global mapper.
 */
package app.mirivia.navigation

import androidx.navigation.NavController
import app.common.destination.DestinationMapper
import app.common.destination.NavigationDestination
import app.common.navigation.PresentationDestination
import com.plumewifi.plume.R
import common.provider.DefaultProvider

class AssignPersonPrimaryDeviceDestinationMapper(
    private val globalDestinationMapper: DestinationMapper
) : DestinationMapper {

    /**
     * The when compares by equality, so only the exact DefaultProvider value is caught here. All
     * other results come from the global mapper.
     */
    override fun mapDestination(presentationDestination: PresentationDestination): NavigationDestination {
        return when (presentationDestination) {
            DefaultProvider -> DoneAction
            else -> globalDestinationMapper.mapDestination(presentationDestination)
        }
    }

    /**
     * This object holds no state, so every DefaultProvider mapping gets the same instance.
     */
    private object DoneAction : NavigationDestination {
        override fun navigate(
            navController: NavController
        ) {
            navController.navigate(
               R.id.assign_person_primary_device_on_done_action
            )
        }
    }
}
