/*
 * Decorates a destination mapper. map answers one destination itself and passes every other one to
 * the wrapped mapper unchanged. The navigation it returns fires a single action ID on whatever
 * controller it is given.
 */
package navigation3

import androidx.navigation.NavController
import app.common.destination.NavigationDestination
import app.common.navigation.PresentationDestination
import com.plumewifi.plume.R
import homeassistant.integration.HomeAssistantIntegration

// Handles the Home Assistant integration destination and hands every other one to the global mapper.
class HomeAssistantIntegrationDestinationMapper(
    private val globalDestinationMapper: app.common.destination.DestinationMapper
) : app.common.destination.DestinationMapper {

    override fun map(presentationDestination: PresentationDestination): NavigationDestination {
        // Uses ==, so only a destination equal to HomeAssistantIntegration takes this branch.
        // Everything else, unknown ones included, is left to the global mapper.
        return if (presentationDestination == HomeAssistantIntegration) {
            HomeAssistantIntegrationNavigation()
        } else {
            globalDestinationMapper.map(presentationDestination)
        }
    }

    class HomeAssistantIntegrationNavigation : NavigationDestination {

        override fun navigate(navController: NavController) {
            // NavController throws IllegalArgumentException if this action cannot be resolved from
            // the controller's current destination.
            navController.navigate(
                R.id.action_HomeAssistantIntegrationListFragment_to_AmazonAlexaIntegrationDetailsFragment
            )
        }
    }
}
