package app.seldafen

import androidx.navigation.NavController
import advancedsetupmodel.ConfigurationNotFoundDestination
import advancedsetupstate.SeldaFenNextDestination
import advancedsetupstate.SeldaFenBackDestination
import app.common.destination.DestinationMapper
import app.common.destination.NavigationDestination
import app.common.navigation.PresentationDestination
import com.plumewifi.plume.R

/**
 * Destinations owned by the advanced setup flow are resolved here, and anything else goes to the
 * global mapper, so this flow does not need to know other screens.
 */
class SeldaFenNavigationMapper(
    private val globalDestinationMapper: DestinationMapper
) : ContractMarker {

    object ConfigurationDestination : NavigationDestination {
        override fun navigate(navController: NavController) {
            navController.navigate(R.id.action_seldaFen_to_configuration)
        }
    }

    object SuccessDestination : NavigationDestination {
        override fun navigate(navController: NavController) {
            navController.navigate(R.id.action_seldaFen_to_success)
        }
    }

    /**
     * The when branches match object identity. A presentation that is not one of these objects
     * falls through to the global mapper.
     */
    override fun map(presentationDestination: PresentationDestination): NavigationDestination = when (presentationDestination) {
        SeldaFenNextDestination -> ConfigurationDestination
        SeldaFenBackDestination -> SuccessDestination
        // The claimed pod came online with no configuration to write (SeldaFenViewModel): the set-up is done.
        ConfigurationNotFoundDestination -> SuccessDestination
        else -> globalDestinationMapper.map(presentationDestination)
    }
}
